// Stand-in for the platform.
package kd.ebg.aqap.business.detail.bank;

public class BankDetailRequest extends kd.ebg.aqap.business.balance.bank.BankBalanceRequest { }

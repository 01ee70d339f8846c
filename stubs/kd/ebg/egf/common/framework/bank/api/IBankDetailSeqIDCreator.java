// Stand-in for the platform.
package kd.ebg.egf.common.framework.bank.api;

public interface IBankDetailSeqIDCreator { }

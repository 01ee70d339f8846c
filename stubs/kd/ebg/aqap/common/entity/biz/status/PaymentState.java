// Stand-in for the platform.
package kd.ebg.aqap.common.entity.biz.status;

public enum PaymentState { SUBMITED, SUCCESS, FAIL, UNKNOWN }

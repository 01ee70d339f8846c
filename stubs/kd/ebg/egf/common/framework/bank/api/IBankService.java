// Stand-in for the platform.
package kd.ebg.egf.common.framework.bank.api;

import kd.ebg.egf.common.framework.communication.ConnectionFactory;

public interface IBankService {
    default String getDeveloper() { return ""; }
    String getBizCode();
    String getBizDesc();
    default void configFactory(ConnectionFactory factory) { }
}

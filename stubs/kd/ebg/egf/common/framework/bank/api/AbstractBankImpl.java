// Stand-in for the platform.
package kd.ebg.egf.common.framework.bank.api;

import kd.ebg.egf.common.framework.communication.ConnectionFactory;

public abstract class AbstractBankImpl<Q, R> implements IBankService {
    public abstract String pack(Q request);

    public abstract R parse(Q request, String response);

    public R doBiz(Q request) {
        ConnectionFactory factory = new ConnectionFactory();
        configFactory(factory);
        return parse(request, factory.send(pack(request)));
    }
}

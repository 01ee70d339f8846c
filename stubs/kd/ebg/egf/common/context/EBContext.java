// Stand-in for the platform.
package kd.ebg.egf.common.context;

@lombok.Data
public class EBContext {
    private static final ThreadLocal<EBContext> CONTEXT = ThreadLocal.withInitial(EBContext::new);
    private Object result;

    public static EBContext getContext() { return CONTEXT.get(); }
}

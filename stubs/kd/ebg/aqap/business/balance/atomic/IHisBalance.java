// Stand-in for the platform.
package kd.ebg.aqap.business.balance.atomic;

public interface IHisBalance {
    java.time.LocalDate limitDate();
}

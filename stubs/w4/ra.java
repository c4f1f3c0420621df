// Stand-in for the ad SDK's mediation adapter creator (no adapters).
package w4;

public class ra {
}

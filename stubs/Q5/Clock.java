// Stand-in for the performance library's clock (Clock).
package Q5;

public final class Clock {
}

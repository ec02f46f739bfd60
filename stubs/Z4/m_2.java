// Stand-in for the components library's optional provider (OptionalProvider): provided once, handlers told.
package Z4;

import y5.a_2;
import y5.b_2;

public final class m_2 {
    public static final b_2 d = () -> null;
    public a_2 a;
    public volatile b_2 b;

    public m_2(a_2 handler, b_2 provider) {
        a = handler;
        b = provider;
    }
}

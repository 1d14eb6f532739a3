// Stand-in for the store library's task type (an obfuscated name; the store's update service is not rebuilt here): a
// finished task holding its result.
package i7;

public final class m_2 {
    private final Object result;

    public m_2(Object result) {
        this.result = result;
    }

    public Object getResult() {
        return result;
    }
}

// Stand-in for the Xiaomi push SDK's logger interface (LoggerInterface).
package com.xiaomi.a.a.b;

public interface a {
    /** setTag */
    void a(String tag);

    /** log with a throwable */
    void a(String content, Throwable t);

    /** log */
    void b(String content);
}

// Stand-in for the Baidu banner listener under a shortened name: a() runs when no ad can be shown.
package com.baidu.appx;

public interface b {
    void a();
}

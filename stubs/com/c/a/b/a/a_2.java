// Stand-in for one of ListViewAnimations' animation adapters (obfuscated name): shows the wrapped rows as they are.
package com.c.a.b.a;

import android.widget.BaseAdapter;

public class a_2 extends com.c.a.b.a_2 {
    public a_2(BaseAdapter adapter) {
        super(adapter);
    }
}

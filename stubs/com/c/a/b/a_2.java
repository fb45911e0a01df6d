// Stand-in for ListViewAnimations' BaseAdapterDecorator (obfuscated name): hands on to the served library's.
package com.c.a.b;

import android.widget.AbsListView;
import android.widget.BaseAdapter;

import com.nhaarman.listviewanimations.BaseAdapterDecorator;

public abstract class a_2 extends BaseAdapterDecorator {
    protected a_2(BaseAdapter adapter) {
        super(adapter);
    }

    /** The list the rows are shown in (setAbsListView); it reaches the decorated adapters too. */
    public void a(AbsListView list) {
        setAbsListView(list);
    }
}

// Stand-in for the animation adapter the icon-request list uses (obfuscated name): the served
// ListViewAnimations' AlphaInAnimationAdapter, which fades each row in as it first shows.
package com.c.a.b.a;

import android.widget.BaseAdapter;

import com.nhaarman.listviewanimations.swinginadapters.prepared.AlphaInAnimationAdapter;

public class a_2 extends com.c.a.b.a_2 {
    public a_2(BaseAdapter adapter) {
        super(new AlphaInAnimationAdapter(adapter));
    }
}

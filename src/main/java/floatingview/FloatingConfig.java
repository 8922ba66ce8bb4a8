/*
 * Holds the mutable settings that one floating window reads and updates: the view it hosts, its
 * starting offset, its lookup tag, a visible flag, position bounds and a lifecycle listener.
 */
package floatingview;

import android.util.Pair;
import android.view.View;

import app.floatwindow.listener.FloatLifecycle;

public class FloatingConfig
{
    public FloatLifecycle listener;
    public View anchor;
    public int maxX;
    public int minX;
    public int maxY;
    public Pair<Integer,Integer> offset=new Pair<Integer,Integer>(0,0);

    public boolean visible;
    public String tag;
    public boolean clickable;
    public int offsetX=0;
    
    public FloatingConfig()
    {
        minX=-999;
        maxX=9999;
        maxY=9999;
    }

}

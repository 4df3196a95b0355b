/*
 * Lays actors out in a grid inside a scroll pane. Each added actor is wrapped in its own padded
 * Table cell and appended to an inner Table, and a new row starts whenever the cell count is a
 * multiple of the column count. Column and padding settings are read when an item is added, so
 * setColumns, setTopPad, setBottomLeftPad and disableLeadingPad must be called before the items
 * they should affect. The actors list keeps every added actor in the order it was added.
 */
package com.solnefen.fight2014.hud;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.ui.Table;

import java.util.ArrayList;

public final class ActorGridScrollPane extends ScrollPane
{

    /**
     * Cells per row; addItem takes the cell count modulo this, so it must be at least 1 or adding
     * throws ArithmeticException.
     */
    private int columns;
    private float bottomPad;
    private float leftPad;
    private float rightPad;
    /**
     * Top pad for cells after the first row; it stays 0 unless changed inside this class.
     */
    private float overflowTopPad;
    private float topPad;
    private boolean leadingPadEnabled;
    private Table grid;
    private ArrayList actors;

    public ActorGridScrollPane()
    {
        super(null);
        columns = 1;
        bottomPad = 0.0F;
        leftPad = 0.0F;
        rightPad = 0.0F;
        overflowTopPad = 0.0F;
        topPad = 0.0F;
        leadingPadEnabled = true;
        grid = new Table();
        setWidget(grid);
        setFillParent(false);
        setSmoothScrolling(true);
        setOverscroll(false, false);
        actors = new ArrayList();
    }

    public final ArrayList getActors()
    {
        return actors;
    }

    public final void setTopPad(final float topPad)
    {
        this.topPad = topPad;
    }

    public final void setBottomLeftPad(final float bottom, final float left)
    {
        bottomPad = bottom;
        leftPad = left;
        rightPad = 0.0F;
    }

    public final void setColumns(final int c)
    {
        columns = c;
    }

    public final void addItem(final Actor actor)
    {
        actors.add(actor);
        final Table t = new Table();
        // The size+1 > columns test picks cells outside the first row: with columns = 3, the
        // fourth item (size 3) gets overflowTopPad and the first three get topPad, and once
        // leading pad is off the very first cell also drops its left pad.
        if (grid.getChildren().size + 1 > columns)
            t.pad(overflowTopPad, leftPad, bottomPad, rightPad);
        else if (grid.getChildren().size == 0 && !leadingPadEnabled)
            t.pad(topPad, 0.0F, bottomPad, rightPad);
        else
            t.pad(topPad, leftPad, bottomPad, rightPad);
        // row() runs before the first item too, so with columns = 3 rows start before items 1, 4,
        // 7 and so on.
        if (grid.getChildren().size % columns == 0)
            grid.row();
        t.add(actor);
        grid.add(t);
    }

    // ScrollPane.addActor throws; the lists call addActor to mean addItem.
    public final void addActor(final Actor actor)
    {
        addItem(actor);
    }

    public final Actor hit(final float x, final float y, final boolean touchable)
    {
        return super.hit(x, y, touchable);
    }

    public final void disableLeadingPad()
    {
        leadingPadEnabled = false;
    }

}

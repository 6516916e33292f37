/*
 * Wraps an ActionItem: its count comes from CountHelper over the item's data, and perform passes
 * that data to the given ActionListener.
 */
package com.pelvivel.trgs;

public class ActionHandler extends ItemAction<ActionItem>
{
    private final ActionListener handler;

    public ActionHandler(ActionItem item, ActionListener handler)
    {
        super(item);
        this.handler = handler;
    }

    @Override
    public int getCount()
    {
        return CountHelper.count(item.getData());
    }

    @Override
    public void perform()
    {
        handler.onAction(item.getData());
    }
}

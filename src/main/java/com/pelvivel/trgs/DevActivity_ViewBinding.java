/*
 * Fills DevActivity's editText and listView from the inflated view by id. findRequiredViewAsType
 * throws when a view is missing or of another type, and unbind clears both fields.
 */
package com.pelvivel.trgs;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvivel.cleaner.francis.cony.R;

public class DevActivity_ViewBinding implements Unbinder {
    private DevActivity target;

    @UiThread
    public DevActivity_ViewBinding(DevActivity target, View source) {
        this.target = target;

        target.editText = Utils.findRequiredViewAsType(source, R.id.d4, "field 'editText'", EditText.class);
        target.listView = Utils.findRequiredViewAsType(source, R.id.e5, "field 'listView'", ListView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        DevActivity target = this.target;
        // target is nulled on the first unbind, so a second call throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.editText = null;
        target.listView = null;
    }
}

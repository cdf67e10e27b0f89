/*
 * Builds a drop-down picker on top of TextInputLayout. The constructor adds a read-only edit text
 * that shows the selected item's text and opens a ListPopupWindow-backed Dropdown when clicked.
 * The spinner and its popup hold the same ListAdapter: setAdapter passes it to both and clears the
 * selection. A tapped row goes through setSelection, which updates the position, the field's text,
 * the error and the listener, and then the popup closes. Position -1 stands for no selection
 * throughout.
 */
package com.ixvadex.cablevision.ui.spinner;

import android.content.Context;
import android.text.InputType;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListPopupWindow;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import app.common.ItemClickListener;
import app.spinner.SpinnerEditTextFactory;
import app.spinner.SpinnerPopup;
import app.spinner.SpinnerSelectionListener;

/**
 * A spinner in the shape of a text input layout: its field shows the selected item, and a click
 * on it opens a drop-down list of the adapter's items.
 */
public class MaterialSpinner extends TextInputLayout {

    private Integer themeResId;
    private ListAdapter adapter;
    /**
     * setSelection keeps this inside the adapter's range or at -1.
     */
    private int selectedPosition = -1;
    private SpinnerSelectionListener onItemSelectedListener;
    private final SpinnerPopup popup;

    public MaterialSpinner(Context context) {
        this(context, null);
    }

    public MaterialSpinner(Context context, AttributeSet attrs) {
        this(context, attrs, com.google.android.material.R.attr.textInputStyle);
    }

    public MaterialSpinner(Context context, AttributeSet attrs, int defStyleAttr) {
        // The one- and two-argument constructors chain here with Material's textInputStyle
        // attribute, so the layout is styled like any text input.
        super(context, attrs, defStyleAttr);
        TextInputEditText field = new SpinnerEditTextFactory(this, context).invoke();
        // TYPE_NULL, no focus and no cursor keep the keyboard from opening, so the text changes
        // only through a pick.
        field.setInputType(InputType.TYPE_NULL);
        field.setFocusable(false);
        field.setCursorVisible(false);
        addView(field, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        // The popup anchors to this whole layout, so the list opens under the spinner rather than
        // under the inner field alone.
        popup = new Dropdown(context, this);
        // setSelection runs before dismiss, so the listener hears of the pick while the list is
        // still showing.
        popup.setOnItemClickListener(position -> {
            setSelection(position);
            popup.dismiss();
        });
        field.setOnClickListener(view -> {
            // A disabled spinner ignores clicks; setEnabled also disables the field itself.
            if (!isEnabled()) {
                return;
            }
            if (onItemSelectedListener != null) {
                onItemSelectedListener.onDropdownOpened(this);
            }
            // The list takes the spinner's text direction, so a right-to-left layout stays
            // right-to-left in the popup.
            popup.show(getTextDirection());
        });
    }

    public Integer getThemeResId() {
        return themeResId;
    }

    public SpinnerPopup getPopup() {
        return popup;
    }

    public ListAdapter getAdapter() {
        return adapter;
    }

    /** A new adapter clears the selection. */
    public void setAdapter(ListAdapter adapter) {
        this.adapter = adapter;
        popup.setAdapter(adapter);
        // Passing -1 clears the text and position, but because no item is found it calls no
        // listener and leaves any error in place.
        setSelection(-1);
    }

    public SpinnerSelectionListener getOnItemSelectedListener() {
        return onItemSelectedListener;
    }

    public void setOnItemSelectedListener(SpinnerSelectionListener listener) {
        this.onItemSelectedListener = listener;
    }

    public int getSelectedItemPosition() {
        return selectedPosition;
    }

    /** The selected item, or null when nothing is selected. */
    public Object getSelectedItem() {
        // The range is checked again because the adapter's count can shrink after a selection;
        // position 4 with 3 items gives null.
        if (adapter == null || selectedPosition < 0 || selectedPosition >= adapter.getCount()) {
            return null;
        }
        return adapter.getItem(selectedPosition);
    }

    /**
     * Selects the item at [position] and tells the listener; -1 (or a position outside the
     * adapter) clears the selection without telling it.
     */
    public void setSelection(int position) {
        // An item is read only for 0 <= position < count; a null item from the adapter also counts
        // as no selection, which sets selectedPosition to -1.
        Object item = adapter != null && position >= 0 && position < adapter.getCount() ? adapter.getItem(position) : null;
        selectedPosition = item != null ? position : -1;
        if (getEditText() != null) {
            // A cleared selection shows empty text.
            getEditText().setText(item != null ? item.toString() : "");
        }
        if (item != null) {
            // A valid pick removes any error the layout was showing.
            setError(null);
            if (onItemSelectedListener != null) {
                onItemSelectedListener.onItemSelected(this, position);
            }
        }
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        if (getEditText() != null) {
            // The inner field follows the spinner, so its look and its clicks match.
            getEditText().setEnabled(enabled);
        }
    }

    /** The drop-down list under the spinner's field. */
    public static class Dropdown implements SpinnerPopup {

        /**
         * Public so its owner can set it; the window's dismiss callback forwards to it only when
         * it is set.
         */
        public SpinnerPopup.DismissListener onDismissListener;
        private final ListPopupWindow window;
        private ListAdapter adapter;
        private CharSequence prompt;

        public Dropdown(Context context, View anchor) {
            window = new ListPopupWindow(context);
            window.setAnchorView(anchor);
            // A modal popup receives all touch and key input while it is shown.
            window.setModal(true);
            window.setOnDismissListener(() -> {
                if (onDismissListener != null) {
                    onDismissListener.onDismiss();
                }
            });
        }

        @Override
        public void dismiss() {
            window.dismiss();
        }

        @Override
        public void show(int textDirection) {
            // With no adapter nothing opens, so clicking the field before setAdapter does nothing.
            if (adapter == null) {
                return;
            }
            window.show();
            // The list view is reached after show; the null check covers a window that has no list
            // view.
            if (window.getListView() != null) {
                window.getListView().setTextDirection(textDirection);
            }
        }

        @Override
        public boolean isShowing() {
            return window.isShowing();
        }

        @Override
        public void setAdapter(ListAdapter adapter) {
            this.adapter = adapter;
            window.setAdapter(adapter);
        }

        @Override
        public void setPrompt(CharSequence prompt) {
            this.prompt = prompt;
        }

        @Override
        public CharSequence getPrompt() {
            return prompt;
        }

        @Override
        public void setOnItemClickListener(ItemClickListener listener) {
            // Only the row position is passed on; the parent, view and id are dropped.
            window.setOnItemClickListener((parent, view, position, id) -> listener.onItemClick(position));
        }

        @Override
        public Object getItem(int position) {
            // Needs setAdapter first; with no adapter this throws NullPointerException.
            return adapter.getItem(position);
        }

        @Override
        public long getItemId(int position) {
            return adapter.getItemId(position);
        }
    }
}

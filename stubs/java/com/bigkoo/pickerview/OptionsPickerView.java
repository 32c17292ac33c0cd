// Stand-in for Android-PickerView 3.x com.bigkoo.pickerview.OptionsPickerView, with the library's
// member names. Instead of wheels it offers the first-level items in a
// single-choice dialog, then, where second-level items exist, those of the chosen entry, and hands
// the chosen indexes to OnOptionsSelectListener. Items are shown by their toString().
package com.bigkoo.pickerview;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.View;

import java.util.List;

public class OptionsPickerView {

    public interface OnOptionsSelectListener {
        void onOptionsSelect(int options1, int option2, int options3, View v);
    }

    public static class Builder {
        private final Context context;
        private final OnOptionsSelectListener listener;
        private String title;
        private String cancelText;
        private String submitText;
        private int submitColor;
        private int cancelColor;
        private int option1;

        public Builder(Context context, OnOptionsSelectListener listener) {
            this.context = context;
            this.listener = listener;
        }

        /** Title text. */
        public Builder setTitleText(String title) {
            this.title = title;
            return this;
        }

        /** Cancel button text. */
        public Builder setCancelText(String cancelText) {
            this.cancelText = cancelText;
            return this;
        }

        /** Submit button text. */
        public Builder setSubmitText(String submitText) {
            this.submitText = submitText;
            return this;
        }

        /** Title colour (the dialog keeps its theme's). */
        public Builder setTitleColor(int titleColor) {
            return this;
        }

        /** Colour of the centre item text (the dialog keeps its theme's). */
        public Builder setTextColorCenter(int textColorCenter) {
            return this;
        }

        /** Submit button colour. */
        public Builder setSubmitColor(int submitColor) {
            this.submitColor = submitColor;
            return this;
        }

        /** Cancel button colour. */
        public Builder setCancelColor(int cancelColor) {
            this.cancelColor = cancelColor;
            return this;
        }

        /** Content text size (the dialog keeps its theme's). */
        public Builder setContentTextSize(int contentTextSize) {
            return this;
        }

        /** Cyclic wheels (a list does not cycle). */
        public Builder setCyclic(boolean cyclic) {
            return this;
        }

        /** First-level item selected when the picker opens. */
        public Builder setSelectOptions(int option1) {
            this.option1 = option1;
            return this;
        }

        /** Builds the picker. */
        public OptionsPickerView build() {
            return new OptionsPickerView(this);
        }
    }

    private final Builder builder;
    private List options1Items;
    private List options2Items;
    private int option1;
    private int option2;
    private boolean cancelable = true;
    private boolean outsideCancelable = true;

    private OptionsPickerView(Builder builder) {
        this.builder = builder;
        this.option1 = builder.option1;
    }

    /** Sets the first, second and third level items; the third level is not offered. */
    public void setPicker(List options1Items, List options2Items, List options3Items) {
        this.options1Items = options1Items;
        this.options2Items = options2Items;
    }

    /** Sets the first and second level items. */
    public void setPicker(List options1Items, List options2Items) {
        setPicker(options1Items, options2Items, null);
    }

    /** Selects the items shown when the picker opens. */
    public void setSelectOptions(int option1, int option2) {
        this.option1 = option1;
        this.option2 = option2;
    }

    /** Whether the back key dismisses the picker. */
    public void setKeyBackCancelable(boolean cancelable) {
        this.cancelable = cancelable;
    }

    /** Whether a touch outside dismisses the picker. */
    public void setOutSideCancelable(boolean outsideCancelable) {
        this.outsideCancelable = outsideCancelable;
    }

    /** Shows the picker. */
    public void show() {
        showLevel(options1Items, option1, -1);
    }

    private void showLevel(final List items, int checked, final int first) {
        int size = items == null ? 0 : items.size();
        CharSequence[] labels = new CharSequence[size];
        for (int i = 0; i < size; i++) {
            labels[i] = String.valueOf(items.get(i));
        }
        final int[] choice = {size == 0 ? -1 : Math.max(0, Math.min(checked, size - 1))};
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(builder.context)
                .setSingleChoiceItems(labels, choice[0], new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        choice[0] = which;
                    }
                })
                .setNegativeButton(TextUtils.isEmpty(builder.cancelText) ? "Cancel" : builder.cancelText, null)
                .setPositiveButton(TextUtils.isEmpty(builder.submitText) ? "OK" : builder.submitText,
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                if (choice[0] >= 0) {
                                    onChosen(first, choice[0]);
                                }
                            }
                        });
        if (!TextUtils.isEmpty(builder.title)) {
            dialogBuilder.setTitle(builder.title);
        }
        AlertDialog dialog = dialogBuilder.create();
        dialog.setCancelable(cancelable);
        dialog.setCanceledOnTouchOutside(outsideCancelable);
        dialog.show();
        if (builder.submitColor != 0) {
            dialog.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(builder.submitColor);
        }
        if (builder.cancelColor != 0) {
            dialog.getButton(AlertDialog.BUTTON_NEGATIVE).setTextColor(builder.cancelColor);
        }
    }

    private void onChosen(int first, int index) {
        if (first < 0) {
            Object sub = options2Items != null && index < options2Items.size() ? options2Items.get(index) : null;
            if (sub instanceof List && !((List) sub).isEmpty()) {
                showLevel((List) sub, index == option1 ? option2 : 0, index);
                return;
            }
            deliver(index, 0);
        } else {
            deliver(first, index);
        }
    }

    private void deliver(int options1, int options2) {
        option1 = options1;
        option2 = options2;
        if (builder.listener != null) {
            builder.listener.onOptionsSelect(options1, options2, 0, null);
        }
    }
}

package com.veldazo.driver.utilities;

import android.support.annotation.NonNull;
import android.widget.EditText;

import com.veldazo.driver.R;

/**
 * The type Edit text utils.
 */
public class EditTextUtils{

    /**
     * Sets error background.
     *
     * @param editText the edit text
     */
    public static void setErrorBackground(@NonNull EditText editText)
    {
        // Focus moves to the field so the user lands on the error.
        editText.requestFocus();
        editText.setBackgroundResource(R.drawable.error_background_edit_text);
    }

    /**
     * Remove error background.
     *
     * @param editText the edit text
     */
    public static void removeErrorBackground(@NonNull EditText editText){
        // This resets to plain white, not to whatever background the field had before.
        editText.setBackgroundResource(android.R.color.white);
    }
}

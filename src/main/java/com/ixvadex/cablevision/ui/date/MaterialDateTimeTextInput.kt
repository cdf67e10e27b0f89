/*
 * Text field that opens a date picker, a time picker, or a date picker and then a time picker when
 * tapped, and shows the chosen moment in format. XML attributes set the format and pickerMode at
 * creation, and a click dispatches on pickerMode. The result is stored in dateSelectedCalendar,
 * whose setter rewrites the text, and is passed to onDateTimeSelected. Pickers appear only after
 * setFragment has supplied a fragment manager, and showing one dismisses the previous one first.
 */
package com.ixvadex.cablevision.ui.date

import android.content.Context
import android.os.Build
import android.text.InputType
import android.util.AttributeSet
import android.widget.LinearLayout
import androidx.appcompat.app.AppCompatDialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.ixvadex.cablevision.R
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog
import com.wdullaer.materialdatetimepicker.time.TimePickerDialog
import java.lang.ref.WeakReference
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

open class MaterialDateTimeTextInput(
    context: Context,
    attrs: AttributeSet?
) : TextInputLayout(context, attrs, R.attr.textInputStyle) {
    /**
     * Held weakly so this view does not keep the manager alive; while it is null or cleared, both
     * show methods do nothing.
     */
    var fragmentRef: WeakReference<FragmentManager>? = null

    /**
     * The dialog shown last; it is dismissed before another is shown, so this field has at most
     * one picker open.
     */
    private var pickerDialog: AppCompatDialogFragment? = null
    var dateSelectedCalendar: Calendar? = null
        set(value) {
            field = value
            setDateTextFrom(value)
        }

    /**
     * Called after the date in date-only mode, or after the time otherwise; in date-and-time mode
     * it fires once, after the time step.
     */
    var onDateTimeSelected: ((Calendar?) -> Unit)? = null
    var minDate: Calendar? = null
    var maxDate: Calendar? = null

    private val editTextHolder = lazy {
        TextInputEditText(context)
    }

    /**
     * Setting a new format re-renders the current selection at once.
     */
    var format: DateFormat = SimpleDateFormat("dd-MM-yyyy", Locale.ENGLISH)
        set(value) {
            field = value
            setDateTextFrom(dateSelectedCalendar)
        }
    var pickerMode: DateTimePickerMode = DateTimePickerMode.DATE_ONLY

    init {
        context.obtainStyledAttributes(
            attrs,
            R.styleable.MaterialDateTimeTextInput,
            R.attr.textInputStyle,
            0
        ).apply {
            getString(R.styleable.MaterialDateTimeTextInput_dateFormat)?.let {
                format = SimpleDateFormat(it, Locale.ENGLISH)
            }
            // If fromOrdinal returns null for the stored value, pickerMode keeps its DATE_ONLY
            // default.
            getInt(R.styleable.MaterialDateTimeTextInput_pickerMode, 2)
                .let { DateTimePickerMode.fromOrdinal(it) }
                .takeIf { it != null }
                ?.let { pickerMode = it }
            recycle()
        }
        // Because the field cannot take focus or long clicks, a tap reaches the click listener
        // instead of starting text input or selection.
        getEditTextInput().apply {
            isFocusable = false
            isFocusableInTouchMode = false
            isLongClickable = false
            inputType = InputType.TYPE_CLASS_DATETIME or InputType.TYPE_DATETIME_VARIATION_DATE
            setOnClickListener {
                when (pickerMode) {
                    DateTimePickerMode.DATE_ONLY -> showDatePicker(false)
                    DateTimePickerMode.TIME_ONLY -> showTimePicker()
                    DateTimePickerMode.DATE_AND_TIME -> showDatePicker(true)
                }
            }
        }
        addView(getEditTextInput(), LinearLayout.LayoutParams(-1, -1))
    }

    private fun getEditTextInput() = editTextHolder.value

    fun setFragment(fragment: Fragment) {
        fragmentRef = WeakReference(fragment.childFragmentManager)
    }

    /**
     * Writes the picked date into the existing selection in place, keeping its time fields, or
     * into the current moment when nothing is selected. Month is set as given, so it must be
     * Calendar's 0-based index. Example: selection 10:30 on 1 Mar, pick 5 Apr, result 10:30 on 5
     * Apr. Assigning dateSelectedCalendar triggers its setter, so the text shows the new date even
     * while the time picker is still open.
     */
    private fun callback(view: DatePickerDialog?, year: Int, month: Int, dayOfMonth: Int, withTime: Boolean) {
        val cal = (dateSelectedCalendar ?: Calendar.getInstance()).apply {
            set(Calendar.YEAR, year)
            set(Calendar.MONTH, month)
            set(Calendar.DAY_OF_MONTH, dayOfMonth)
        }
        dateSelectedCalendar = cal
        if (withTime) {
            showTimePicker()
        } else {
            dateSelectedCalendar = cal
            setDateTextFrom(cal)
            onDateTimeSelected?.invoke(cal)
        }
    }

    fun showDatePicker(withTime: Boolean) {
        // The picker opens at the current selection, or at today when there is none.
        val actualSelectedDateCalendar = dateSelectedCalendar ?: Calendar.getInstance()
        val datePickerDialog = DatePickerDialog.newInstance(
            { view, year, month, dayOfMonth ->
                callback(
                    view,
                    year,
                    month,
                    dayOfMonth,
                    withTime
                )
            },
            actualSelectedDateCalendar[Calendar.YEAR],
            actualSelectedDateCalendar[Calendar.MONTH],
            actualSelectedDateCalendar[Calendar.DAY_OF_MONTH]
        )


        datePickerDialog.apply {
            version =
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) com.wdullaer.materialdatetimepicker.date.DatePickerDialog.Version.VERSION_1 else com.wdullaer.materialdatetimepicker.date.DatePickerDialog.Version.VERSION_2

        }.also {
            minDate?.let { datePickerDialog.minDate = it }
            maxDate?.let { datePickerDialog.maxDate = it }

            // Nothing is shown without a live fragment manager; otherwise the earlier picker is
            // dismissed first.
            fragmentRef?.get()?.let {
                pickerDialog?.dismiss()
                datePickerDialog.show(it, "MaterialDateTimePickerDialog")
                pickerDialog = datePickerDialog
            }


        }
    }

    /**
     * Opens at the selected hour and minute, or the current ones; the final false argument asks
     * for 12-hour mode, and seconds are turned off.
     */
    fun showTimePicker() {
        val actualSelectedDateCalendar = dateSelectedCalendar ?: Calendar.getInstance()
        val timePickerDialog = TimePickerDialog.newInstance(
            {_,hourOfDay,minute,_->

                val selectedCalendar = dateSelectedCalendar ?: Calendar.getInstance()
                // Only the hour and minute change: the date stays, and seconds and milliseconds
                // keep their earlier values.
                selectedCalendar.set(Calendar.HOUR_OF_DAY,hourOfDay)
                selectedCalendar.set(Calendar.MINUTE,minute)
                dateSelectedCalendar = selectedCalendar
                setDateTextFrom(selectedCalendar)
                onDateTimeSelected?.invoke(selectedCalendar)


            }
            ,actualSelectedDateCalendar[Calendar.HOUR_OF_DAY],actualSelectedDateCalendar[Calendar.MINUTE],false

        )
        timePickerDialog.apply {
            enableMinutes(true)
            enableSeconds(false)

        }.also {
            fragmentRef?.get()?.let {
                pickerDialog?.dismiss()
                timePickerDialog.show(it, "MaterialDateTimePickerDialog")
                pickerDialog = timePickerDialog
            }
        }
    }

    /**
     * Null clears the text. If setting the text throws, the same update is tried once more through
     * post, this time without a catch.
     */
    fun setDateTextFrom(it: Calendar?) {
        try {
            getEditTextInput().setText(
                it?.let { format.format(it.time) }
            )
        } catch (e: Exception) {
            post {
                getEditTextInput().setText(
                    it?.let { format.format(it.time) }
                )
            }
        }
    }

    /**
     * The timestamp is in seconds and is multiplied by 1000, so 1 becomes 1000 ms. Only the text
     * changes; dateSelectedCalendar keeps its value.
     */
    fun setDateTextFromEpoch(timeStamp: Long?) {
        setDateTextFrom(
            timeStamp?.let {
                Calendar.getInstance().apply {
                    this.timeInMillis = timeStamp * 1000
                }
            }
        )
    }

    companion object {
        const val DEFAULT_VALUE: Int = 0
    }
}

/*
 * Shows a dialog where the user types sticker text and chooses its font, size and color, then
 * reports the result to an EditActivity.TextEditorListener. Each constructor inflates the
 * select_text layout, wires the size SeekBar, the font Spinner and the color swatch, and fills the
 * EditText. The first constructor restores an earlier font, size and color; the second starts from
 * defaults and caps the text at two lines. The fields fontName, textSize and color hold the
 * current choice: the seek bar and spinner callbacks update them and onClick reads them. The
 * labels in fontNames, the positions used by applyFont and the name checks in FontAdapter must
 * stay in step, because fonts are matched both by label and by index.
 */
package unnamed;

import android.annotation.TargetApi;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.ShapeDrawable;
import android.os.Build;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.SeekBar;
import android.widget.Spinner;
import android.widget.TextView;

import com.smart.digitel.photo.editor.AirForcePhotoEditor.R;
import com.smart.digitel.photo.editor.AirForcePhotoEditor.activity.EditActivity;

public class FontPickerDialog extends Dialog implements View.OnClickListener {

    public Context context;
    /**
     * Holds the current font label, compared case-insensitively with fontNames. The initial
     * NexaLight matches no entry, so no typeface is applied for it, and it is reported unchanged
     * unless a spinner pick replaces it.
     */
    String fontName = "NexaLight";
    /**
     * Index 0 is a placeholder that never becomes fontName. The other 22 labels sit at positions 1
     * to 22, the same numbers applyFont passes to setSelection, so inserting or reordering a label
     * means updating applyFont as well.
     */
    String[] fontNames = new String[]{"Select font", "Atelas Personal", "Black Jar", "BLK CHCRY", "Sans serif", "hemi head", "Jeboy Free", "Laine", "Otfpoc", "Raleway", "Rio Glamour", "Script", "ShindlerFont", "Sofia", "Strato", "Juan Casco", "Too Freakin", "Wind", "Font Style1", "Font Style2", "Font Style3", "Font Style4", "Font Style5"};
    /**
     * Text color sent to addTextSticker. The first constructor takes it from the caller and the
     * second sets a fixed default; the color view click does not pass it on.
     */
    int color;
    /**
     * Nothing in this class assigns tag, so addTextSticker receives whatever was set on the field
     * from outside, which by default is null.
     */
    String text, tag;
    public SeekBar seekBar;
    /**
     * The starting size of 15 is what the second constructor passes to setProgress. After that,
     * the seek bar callback keeps it equal to the bar's progress.
     */
    int textSize = 15;
    public TextView yesButton, noButton;
    Spinner fontSpinner;
    View colorView;
    EditText editText;
    /**
     * Receives the result of the dialog. Each of the two exit paths in onClick calls exactly one
     * of its methods.
     */
    EditActivity.TextEditorListener listener;

    /**
     * Reopens the editor for existing text, restoring the caller's color, text, font label and
     * fontSize. The Dialog API requires the title feature to be requested before setContentView.
     * The transparent window background lets the layout's own shape show through.
     */
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    public FontPickerDialog(Context context, EditActivity.TextEditorListener listener, int color, String text, String font, int fontSize) {
        super(context);
        this.listener = listener;
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setCanceledOnTouchOutside(false);

        getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        setContentView(R.layout.select_text);
        this.color = color;
        this.text = text;
        this.textSize = fontSize;
        this.fontName = font;
        // editText is looked up before the seek bar listener is attached, because
        // onProgressChanged writes to it and may run during the setProgress call below.
        editText = findViewById(R.id.editData);
        seekBar = findViewById(R.id.sbFontsize);
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
                // The progress value is used directly as the text size in sp units, so a progress
                // of 0 gives a size of 0.
                textSize = i;
                editText.setTextSize(i);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            // This callback only logs the final size; the size has already been applied on each
            // progress change.
            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                Log.i("textSize", String.valueOf(textSize));
            }
        });
        // When the value differs from the bar's current progress, setProgress fires
        // onProgressChanged, which copies the value into textSize and the EditText. SeekBar clamps
        // to its range, so a fontSize above the layout's maximum ends up in textSize as that
        // maximum.
        seekBar.setProgress(textSize);

        yesButton = findViewById(R.id.btnyes);
        yesButton.setOnClickListener(this);
        noButton = findViewById(R.id.btnno);
        noButton.setOnClickListener(this);

        fontSpinner = findViewById(R.id.font);
        // The adapter gets the same array that the listener below indexes, so spinner position i
        // always refers to fontNames[i].
        FontAdapter fontAdapter = new FontAdapter(context, R.layout.dropdown_item, fontNames, "Sample Text");
        fontSpinner.setAdapter(fontAdapter);
        fontSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // Picking the placeholder at position 0 keeps the previous fontName, so the chain
                // below re-applies the font already in use. For example, if Laine was chosen
                // before, selecting Select font leaves Laine on the text.
                if (!fontNames[i].equalsIgnoreCase("Select font"))
                    fontName = fontNames[i];

                // Each branch compares the label case-insensitively and loads a fresh typeface
                // from the assets. The labels are distinct, so at most one branch matches. A name
                // with no branch, such as the initial NexaLight, leaves the typeface as it was.
                if (fontName.equalsIgnoreCase("Atelas Personal")) {
                    editText.setTypeface(FontLoader.loadAtelas(getContext()));
                }

                if (fontName.equalsIgnoreCase("Black Jar")) {
                    editText.setTypeface(FontLoader.loadBlackJar(getContext()));
                }

                if (fontName.equalsIgnoreCase("BLK CHCRY")) {
                    editText.setTypeface(FontLoader.loadBlkChcry(getContext()));
                }

                if (fontName.equalsIgnoreCase("Sans serif")) {
                    editText.setTypeface(Typeface.SANS_SERIF);
                }

                if (fontName.equalsIgnoreCase("hemi head")) {
                    editText.setTypeface(FontLoader.loadHemiHead(getContext()));
                }

                if (fontName.equalsIgnoreCase("Jeboy Free")) {
                    editText.setTypeface(FontLoader.loadJeboyFree(getContext()));
                }

                if (fontName.equalsIgnoreCase("Laine")) {
                    editText.setTypeface(FontLoader.loadLaine(getContext()));
                }

                if (fontName.equalsIgnoreCase("Otfpoc")) {
                    editText.setTypeface(FontLoader.loadOtfpoc(getContext()));
                }

                if (fontName.equalsIgnoreCase("Raleway")) {
                    editText.setTypeface(FontLoader.loadRaleway(getContext()));
                }

                if (fontName.equalsIgnoreCase("Rio Glamour")) {
                    editText.setTypeface(FontLoader.loadRioGlamour(getContext()));
                }

                if (fontName.equalsIgnoreCase("Script")) {
                    editText.setTypeface(FontLoader.loadScript(getContext()));
                }

                if (fontName.equalsIgnoreCase("ShindlerFont")) {
                    editText.setTypeface(FontLoader.loadShindlerFont(getContext()));
                }

                if (fontName.equalsIgnoreCase("Sofia")) {
                    editText.setTypeface(FontLoader.loadSofia(getContext()));
                }

                if (fontName.equalsIgnoreCase("Strato")) {
                    editText.setTypeface(FontLoader.loadStrato(getContext()));
                }

                if (fontName.equalsIgnoreCase("Juan Casco")) {
                    editText.setTypeface(FontLoader.loadJuanCasco(getContext()));
                }

                if (fontName.equalsIgnoreCase("Too Freakin")) {
                    editText.setTypeface(FontLoader.loadTooFreakin(getContext()));
                }

                if (fontName.equalsIgnoreCase("Wind")) {
                    editText.setTypeface(FontLoader.loadWindsong(getContext()));
                }

                if (fontName.equalsIgnoreCase("Font Style1")) {
                    editText.setTypeface(FontLoader.loadFontStyle1(getContext()));
                }

                if (fontName.equalsIgnoreCase("Font Style2")) {
                    editText.setTypeface(FontLoader.loadFontStyle2(getContext()));
                }

                if (fontName.equalsIgnoreCase("Font Style3")) {
                    editText.setTypeface(FontLoader.loadFontStyle3(getContext()));
                }

                if (fontName.equalsIgnoreCase("Font Style4")) {
                    editText.setTypeface(FontLoader.loadFontStyle4(getContext()));
                }

                if (fontName.equalsIgnoreCase("Font Style5")) {
                    editText.setTypeface(FontLoader.loadFontStyle5(getContext()));
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
                // Do nothing
            }
        });

        colorView = findViewById(R.id.color);
        colorView.setOnClickListener(this);
        Drawable background = colorView.getBackground();
        // Only ShapeDrawable and GradientDrawable swatches are tinted to the current color; any
        // other background type keeps its own look.
        if (background instanceof ShapeDrawable) {
            ((ShapeDrawable) background).getPaint().setColor(color);
        } else if (background instanceof GradientDrawable) {
            ((GradientDrawable) background).setColor(color);
        }
        colorView.setBackground(background);

        // Text, color and size are set here, after the listeners are attached. applyFont runs last
        // so that the spinner position and the typeface follow the restored font.
        editText.setText(text);
        editText.setTextColor(color);
        editText.setTextSize(textSize);
        // applyFont calls setSelection, after which the spinner's listener also reports that
        // position and sets fontName to the same label.
        applyFont(fontName);
    }

    /**
     * Opens the editor for new text with defaults: textSize 15, fontName NexaLight and a fixed
     * color. No font is applied until the user picks one. Only this constructor stores the public
     * context field and limits the text to two lines.
     */
    public FontPickerDialog(Context context, String text, EditActivity.TextEditorListener listener) {
        super(context);

        this.context = context;
        this.listener = listener;
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setCanceledOnTouchOutside(false);
        getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        setContentView(R.layout.select_text);

        yesButton = findViewById(R.id.btnyes);
        yesButton.setOnClickListener(this);
        noButton = findViewById(R.id.btnno);
        noButton.setOnClickListener(this);

        fontSpinner = findViewById(R.id.font);
        editText = findViewById(R.id.editData);
        seekBar = findViewById(R.id.sbFontsize);
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
                textSize = i;
                editText.setTextSize(textSize);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                Log.i("textSize", String.valueOf(textSize));
            }
        });
        // textSize is still at its default of 15 here, so this moves the bar to 15. If the bar was
        // not already at 15, the listener above also sets the EditText size to 15.
        seekBar.setProgress(textSize);
        editText.addTextChangedListener(new TextWatcher() {

            public void afterTextChanged(Editable s) {
                // Limit the text to two lines by dropping the last typed character
                if (editText.getLayout() != null) {
                    // getLayout is null until the view has been laid out, so text entered before
                    // the first layout pass is not checked.
                    int lineCount = editText.getLayout().getLineCount();

                    if (lineCount > 2) {
                        // Removes the last character of the whole text, not the one at the cursor.
                        // The deletion itself changes the text, so this watcher runs again.
                        editText.getText().delete(editText.getText().length() - 1,
                                editText.getText().length());
                    }
                }
            }

            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {
            }

            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {
            }
        });

        FontAdapter fontAdapter = new FontAdapter(context, R.layout.dropdown_item, fontNames, "Sample Text");
        fontSpinner.setAdapter(fontAdapter);
        fontSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // Selection handling is the same as in the other constructor. Position 0 keeps the
                // current fontName, which here may still be NexaLight and so sets no typeface.
                if (!fontNames[i].equalsIgnoreCase("Select font"))
                    fontName = fontNames[i];

                if (fontName.equalsIgnoreCase("Atelas Personal")) {
                    editText.setTypeface(FontLoader.loadAtelas(getContext()));
                }

                if (fontName.equalsIgnoreCase("Black Jar")) {
                    editText.setTypeface(FontLoader.loadBlackJar(getContext()));
                }

                if (fontName.equalsIgnoreCase("BLK CHCRY")) {
                    editText.setTypeface(FontLoader.loadBlkChcry(getContext()));
                }

                if (fontName.equalsIgnoreCase("Sans serif")) {
                    editText.setTypeface(Typeface.SANS_SERIF);
                }

                if (fontName.equalsIgnoreCase("hemi head")) {
                    editText.setTypeface(FontLoader.loadHemiHead(getContext()));
                }

                if (fontName.equalsIgnoreCase("Jeboy Free")) {
                    editText.setTypeface(FontLoader.loadJeboyFree(getContext()));
                }

                if (fontName.equalsIgnoreCase("Laine")) {
                    editText.setTypeface(FontLoader.loadLaine(getContext()));
                }

                if (fontName.equalsIgnoreCase("Otfpoc")) {
                    editText.setTypeface(FontLoader.loadOtfpoc(getContext()));
                }

                if (fontName.equalsIgnoreCase("Raleway")) {
                    editText.setTypeface(FontLoader.loadRaleway(getContext()));
                }

                if (fontName.equalsIgnoreCase("Rio Glamour")) {
                    editText.setTypeface(FontLoader.loadRioGlamour(getContext()));
                }

                if (fontName.equalsIgnoreCase("Script")) {
                    editText.setTypeface(FontLoader.loadScript(getContext()));
                }

                if (fontName.equalsIgnoreCase("ShindlerFont")) {
                    editText.setTypeface(FontLoader.loadShindlerFont(getContext()));
                }

                if (fontName.equalsIgnoreCase("Sofia")) {
                    editText.setTypeface(FontLoader.loadSofia(getContext()));
                }

                if (fontName.equalsIgnoreCase("Strato")) {
                    editText.setTypeface(FontLoader.loadStrato(getContext()));
                }

                if (fontName.equalsIgnoreCase("Juan Casco")) {
                    editText.setTypeface(FontLoader.loadJuanCasco(getContext()));
                }

                if (fontName.equalsIgnoreCase("Too Freakin")) {
                    editText.setTypeface(FontLoader.loadTooFreakin(getContext()));
                }

                if (fontName.equalsIgnoreCase("Wind")) {
                    editText.setTypeface(FontLoader.loadWindsong(getContext()));
                }

                if (fontName.equalsIgnoreCase("Font Style1")) {
                    editText.setTypeface(FontLoader.loadFontStyle1(getContext()));
                }

                if (fontName.equalsIgnoreCase("Font Style2")) {
                    editText.setTypeface(FontLoader.loadFontStyle2(getContext()));
                }

                if (fontName.equalsIgnoreCase("Font Style3")) {
                    editText.setTypeface(FontLoader.loadFontStyle3(getContext()));
                }

                if (fontName.equalsIgnoreCase("Font Style4")) {
                    editText.setTypeface(FontLoader.loadFontStyle4(getContext()));
                }

                if (fontName.equalsIgnoreCase("Font Style5")) {
                    editText.setTypeface(FontLoader.loadFontStyle5(getContext()));
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
                // Do nothing
            }
        });

        colorView = findViewById(R.id.color);
        colorView.setOnClickListener(this);
        // Fixed default color for new text. It is drawn on the swatch and sent with
        // addTextSticker, but unlike in the first constructor it is not applied to the EditText.
        color = 0xff4488cc;
        Drawable background = colorView.getBackground();
        if (background instanceof ShapeDrawable) {
            ((ShapeDrawable) background).getPaint().setColor(color);
        } else if (background instanceof GradientDrawable) {
            ((GradientDrawable) background).setColor(color);
        }
        editText.setText(text);
        editText.setTextSize(textSize);
    }

    /**
     * Selects the spinner row and sets the typeface for a restored font label, using the fixed
     * positions 1 to 22 of fontNames. For example, Raleway selects row 9 and loads
     * RALEWAY-SEMIBOLD_0.TTF. A label with no match leaves the spinner on the placeholder and the
     * typeface unchanged. fontName must not be null, because equalsIgnoreCase is called on it.
     */
    private void applyFont(String fontName) {
        if (fontName.equalsIgnoreCase("Atelas Personal")) {
            fontSpinner.setSelection(1);
            editText.setTypeface(FontLoader.loadAtelas(getContext()));
        }

        if (fontName.equalsIgnoreCase("Black Jar")) {
            fontSpinner.setSelection(2);
            editText.setTypeface(FontLoader.loadBlackJar(getContext()));
        }

        if (fontName.equalsIgnoreCase("BLK CHCRY")) {
            fontSpinner.setSelection(3);
            editText.setTypeface(FontLoader.loadBlkChcry(getContext()));
        }

        if (fontName.equalsIgnoreCase("Sans serif")) {
            fontSpinner.setSelection(4);
            editText.setTypeface(Typeface.SANS_SERIF);
        }

        if (fontName.equalsIgnoreCase("hemi head")) {
            fontSpinner.setSelection(5);
            editText.setTypeface(FontLoader.loadHemiHead(getContext()));
        }

        if (fontName.equalsIgnoreCase("Jeboy Free")) {
            fontSpinner.setSelection(6);
            editText.setTypeface(FontLoader.loadJeboyFree(getContext()));
        }

        if (fontName.equalsIgnoreCase("Laine")) {
            fontSpinner.setSelection(7);
            editText.setTypeface(FontLoader.loadLaine(getContext()));
        }

        if (fontName.equalsIgnoreCase("Otfpoc")) {
            fontSpinner.setSelection(8);
            editText.setTypeface(FontLoader.loadOtfpoc(getContext()));
        }

        if (fontName.equalsIgnoreCase("Raleway")) {
            fontSpinner.setSelection(9);
            editText.setTypeface(FontLoader.loadRaleway(getContext()));
        }

        if (fontName.equalsIgnoreCase("Rio Glamour")) {
            fontSpinner.setSelection(10);
            editText.setTypeface(FontLoader.loadRioGlamour(getContext()));
        }

        if (fontName.equalsIgnoreCase("Script")) {
            fontSpinner.setSelection(11);
            editText.setTypeface(FontLoader.loadScript(getContext()));
        }

        if (fontName.equalsIgnoreCase("ShindlerFont")) {
            fontSpinner.setSelection(12);
            editText.setTypeface(FontLoader.loadShindlerFont(getContext()));
        }

        if (fontName.equalsIgnoreCase("Sofia")) {
            fontSpinner.setSelection(13);
            editText.setTypeface(FontLoader.loadSofia(getContext()));
        }

        if (fontName.equalsIgnoreCase("Strato")) {
            fontSpinner.setSelection(14);
            editText.setTypeface(FontLoader.loadStrato(getContext()));
        }

        if (fontName.equalsIgnoreCase("Juan Casco")) {
            fontSpinner.setSelection(15);
            editText.setTypeface(FontLoader.loadJuanCasco(getContext()));
        }

        if (fontName.equalsIgnoreCase("Too Freakin")) {
            fontSpinner.setSelection(16);
            editText.setTypeface(FontLoader.loadTooFreakin(getContext()));
        }

        if (fontName.equalsIgnoreCase("Wind")) {
            fontSpinner.setSelection(17);
            editText.setTypeface(FontLoader.loadWindsong(getContext()));
        }

        if (fontName.equalsIgnoreCase("Font Style1")) {
            fontSpinner.setSelection(18);
            editText.setTypeface(FontLoader.loadFontStyle1(getContext()));
        }

        if (fontName.equalsIgnoreCase("Font Style2")) {
            fontSpinner.setSelection(19);
            editText.setTypeface(FontLoader.loadFontStyle2(getContext()));
        }

        if (fontName.equalsIgnoreCase("Font Style3")) {
            fontSpinner.setSelection(20);
            editText.setTypeface(FontLoader.loadFontStyle3(getContext()));
        }

        if (fontName.equalsIgnoreCase("Font Style4")) {
            fontSpinner.setSelection(21);
            editText.setTypeface(FontLoader.loadFontStyle4(getContext()));
        }

        if (fontName.equalsIgnoreCase("Font Style5")) {
            fontSpinner.setSelection(22);
            editText.setTypeface(FontLoader.loadFontStyle5(getContext()));
        }
    }

    /**
     * Whitespace-only input counts as empty: three spaces trim to length 0, so the Yes button
     * shows the error instead of adding a sticker. The text that gets sent is the untrimmed text.
     */
    private boolean hasText() {
        return editText.getText().toString().trim().length() > 0;
    }

    @Override
    public void onClick(View view) {
        if (view == yesButton) {
            if (hasText()) {
                // The text is read before dismiss, and the listener runs after it, so the callback
                // finds the dialog already closed. The sticker gets the current color, fontName,
                // tag and textSize.
                String text = editText.getText().toString();
                dismiss();
                listener.addTextSticker(text, color, fontName, tag, textSize);
            } else {
                editText.setError("Please enter text.");
            }
        }
        if (view == noButton) {
            dismiss();
        }
        // Tapping the swatch closes this dialog and passes the text, font label and size to
        // openTextColorPicker, but not the color. These match the text, font and fontSize
        // parameters that the first constructor accepts.
        if (view == colorView) {
            dismiss();
            String text = editText.getText().toString();
            listener.openTextColorPicker(text, fontName, textSize);
        }
    }

    /**
     * Spinner adapter that draws each label in its own typeface, both in the closed spinner and in
     * the open drop-down list. getView and getDropDownView both delegate to getItemView for this.
     */
    public class FontAdapter extends ArrayAdapter<String> {

        String sampleText;
        String[] items;

        /**
         * items keeps the array that is also given to the superclass, so getItemView's position
         * indexes the same labels that the spinner reports.
         */
        public FontAdapter(Context context, int textViewResourceID, String[] items, String sampleText) {
            super(context, textViewResourceID, items);
            this.sampleText = sampleText;
            this.items = items;
        }

        public View getDropDownView(int position, View convertView, ViewGroup parent) {
            return getItemView(position, convertView, parent);
        }

        public View getView(int position, View convertView, ViewGroup parent) {
            return getItemView(position, convertView, parent);
        }

        public View getItemView(int position, View convertView, ViewGroup parent) {
            // A new row is inflated on every call and convertView is not reused. The inflater is
            // the enclosing dialog's getLayoutInflater, which is reachable because FontAdapter is
            // a non-static inner class.
            View row = getLayoutInflater().inflate(R.layout.dropdown_item, parent, false);
            TextView main_text = row.findViewById(R.id.ab_drop_menu_item_title);
            main_text.setText(items[position]);

            // Uses the same label-to-typeface chain as the selection listener and loads the asset
            // again for each row drawn. The placeholder Select font matches nothing and keeps the
            // layout's default typeface.
            if (items[position].equalsIgnoreCase("Atelas Personal")) {
                main_text.setTypeface(FontLoader.loadAtelas(getContext()));
            }

            if (items[position].equalsIgnoreCase("Black Jar")) {
                main_text.setTypeface(FontLoader.loadBlackJar(getContext()));
            }

            if (items[position].equalsIgnoreCase("BLK CHCRY")) {
                main_text.setTypeface(FontLoader.loadBlkChcry(getContext()));
            }

            if (items[position].equalsIgnoreCase("Sans serif")) {
                main_text.setTypeface(Typeface.SANS_SERIF);
            }

            if (items[position].equalsIgnoreCase("hemi head")) {
                main_text.setTypeface(FontLoader.loadHemiHead(getContext()));
            }

            if (items[position].equalsIgnoreCase("Jeboy Free")) {
                main_text.setTypeface(FontLoader.loadJeboyFree(getContext()));
            }

            if (items[position].equalsIgnoreCase("Laine")) {
                main_text.setTypeface(FontLoader.loadLaine(getContext()));
            }

            if (items[position].equalsIgnoreCase("Otfpoc")) {
                main_text.setTypeface(FontLoader.loadOtfpoc(getContext()));
            }

            if (items[position].equalsIgnoreCase("Raleway")) {
                main_text.setTypeface(FontLoader.loadRaleway(getContext()));
            }

            if (items[position].equalsIgnoreCase("Rio Glamour")) {
                main_text.setTypeface(FontLoader.loadRioGlamour(getContext()));
            }

            if (items[position].equalsIgnoreCase("Script")) {
                main_text.setTypeface(FontLoader.loadScript(getContext()));
            }

            if (items[position].equalsIgnoreCase("ShindlerFont")) {
                main_text.setTypeface(FontLoader.loadShindlerFont(getContext()));
            }

            if (items[position].equalsIgnoreCase("Sofia")) {
                main_text.setTypeface(FontLoader.loadSofia(getContext()));
            }

            if (items[position].equalsIgnoreCase("Strato")) {
                main_text.setTypeface(FontLoader.loadStrato(getContext()));
            }

            if (items[position].equalsIgnoreCase("Juan Casco")) {
                main_text.setTypeface(FontLoader.loadJuanCasco(getContext()));
            }

            if (items[position].equalsIgnoreCase("Too Freakin")) {
                main_text.setTypeface(FontLoader.loadTooFreakin(getContext()));
            }

            if (items[position].equalsIgnoreCase("Wind")) {
                main_text.setTypeface(FontLoader.loadWindsong(getContext()));
            }

            if (items[position].equalsIgnoreCase("Font Style1")) {
                main_text.setTypeface(FontLoader.loadFontStyle1(getContext()));
            }

            if (items[position].equalsIgnoreCase("Font Style2")) {
                main_text.setTypeface(FontLoader.loadFontStyle2(getContext()));
            }

            if (items[position].equalsIgnoreCase("Font Style3")) {
                main_text.setTypeface(FontLoader.loadFontStyle3(getContext()));
            }

            if (items[position].equalsIgnoreCase("Font Style4")) {
                main_text.setTypeface(FontLoader.loadFontStyle4(getContext()));
            }

            if (items[position].equalsIgnoreCase("Font Style5")) {
                main_text.setTypeface(FontLoader.loadFontStyle5(getContext()));
            }
            return row;
        }
    }
}

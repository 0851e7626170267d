/*
 * A FrameLayout that inflates an editor layout into itself and keeps its text field and frame
 * image, along with a frame id and an offset and scale set by callers. After each measure pass it
 * stores the measured size in fields.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.quadetix.treeframeseditor.PictureFrames.FrameActivityWithText;

public class FrameEditorView extends FrameLayout {
    public float scale ;
    private float offsetX, offsetY;
    private int frameId;
    Context context;
    Activity activity;
    FrameLayout frameLayout;
    public EditText textEditor;
    ImageView frameImage;

    /**
     * These stay -1 until the first onMeasure pass records real sizes.
     */
    int measuredHeight = -1;
    int measuredWidth = -1;


    @SuppressLint ("NewApi")
    public FrameEditorView(final Context context, FrameActivityWithText activity) {
        super(context);
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Passing true attaches the inflated layout to this view, which is why the findViewById
        // calls below find its children.
        inflater.inflate(R.layout.frame_editor_view, this, true);
        this.context = context;
        this.activity = activity;
        frameLayout = (FrameLayout) findViewById(R.id.frame_editor_view);
        textEditor = (EditText) findViewById(R.id.text_editor);
        frameImage = (ImageView) findViewById(R.id.framImage);
    }

    // frameWidth and frameHeight are accepted but not stored
    public void setTransform(int frameWidth, int frameHeight, float x, float y, float scale) {
        offsetX = x;
        offsetY = y;
        this.scale = scale;
    }

    public int getFrame_id() {
        return frameId;
    }

    public void setFrame_id(int frame_id) {
        this.frameId = frame_id;
    }


    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        measuredWidth = getMeasuredWidth();
        measuredHeight = getMeasuredHeight();
        // This sets the same size the superclass just worked out, so the size does not change; the
        // override only stores it in the fields.
        setMeasuredDimension(measuredWidth, measuredHeight);
    }
}

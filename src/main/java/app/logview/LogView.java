/*
 * Shows a list of Record entries in a floating panel, with buttons to close it, copy everything,
 * toggle tail-following, clear the list and jump between top and bottom. Construction inflates the
 * layout and routes every button's touches to the one onTouch handler, then builds the adapter,
 * whose data observer refreshes the counters and swaps between the list and the empty view.
 * addItemData may be called from any thread: it appends to the adapter, then scrolls to the newest
 * entry on the main thread when tail-following is on and no scroll is in progress. Size is
 * recomputed from the screen dimensions on layout and on configuration change, and adjustSize
 * makes the view visible once it has applied that size.
 */
package app.logview;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.strings.codec.runtime.StringDecoder;
import com.cxt.swwfksl.R;

import java.util.List;

import app.adapter.ItemAdapter;
import app.bitmap.AppLog2;
import app.bitmap.MainThreadHelper;
import app.crypto.Base64Decryptor;
import app.data.model.Record;
import app.floatwindow.util.AndroidUtils;
import app.floatwindow.util.DisplayUtils;
import floatingview.FloatAdHelper;
import floatingview.FloatingWindowManager;
import FormatPackage.ParamBuilder.StringBuilderHelper;

public class LogView extends FrameLayout implements AdError2<Record>, FloatAdControls, View.OnTouchListener {

    /**
     * Item count seen at the previous onChanged callback; the difference from the current count
     * shows whether entries were added since.
     */
    private int lastItemCount;
    /**
     * True while the list is being dragged or is settling; addItemData skips its auto-scroll then,
     * so it does not fight the user's gesture.
     */
    private boolean scrolling;
    /**
     * Set by the scroll-change listener when the last item is completely visible, and cleared by
     * the observer once new items arrive below it.
     */
    private boolean atBottom;
    /**
     * Chooses where the next to-top press goes: true scrolls to position 0, false to the last
     * item. It flips after each press.
     */
    private boolean autoScrollEnabled = true;
    private boolean scrollReady;
    private ItemAdapter adapter;
    /**
     * Whether new items scroll the list to its end. The auto-scroll button toggles it and the
     * to-top button forces it off.
     */
    private boolean followTail = true;

    private ImageView closeButton;
    private TextView clearButton;
    private TextView copyAllButton;
    private TextView autoScrollButton;
    private TextView toTopButton;

    private TextView summaryView;
    private TextView statusView;
    private TextView detailView;
    private TextView hintView;
    private TextView countView;

    private RecyclerView recyclerView;
    private View emptyView;

    /**
     * Every constructor funnels into init, so the views and the adapter exist before any interface
     * method can run.
     */
    public LogView(@NonNull Context context) {
        super(context);
        init(context);
    }

    public LogView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public LogView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }


    /**
     * Inflating with this as the root attaches the layout's children directly to LogView. Each
     * button gets this as its touch listener, and onTouch tells them apart by view id.
     */
    private void inflateViews(Context context) {
        View v = LayoutInflater.from(context).inflate(R.layout.lpb, this);
        closeButton = v.findViewById(R.id.pet);
        recyclerView = v.findViewById(R.id.uth);


        hintView = v.findViewById(R.id.drn);
        statusView = v.findViewById(R.id.qpu);
        copyAllButton = v.findViewById(R.id.ugp);
        countView = v.findViewById(R.id.xyx);
        detailView = v.findViewById(R.id.djc);
        summaryView = v.findViewById(R.id.j96);


        autoScrollButton = v.findViewById(R.id.hci);
        emptyView = v.findViewById(R.id.i3w);

        clearButton = v.findViewById(R.id.w0q);
        toTopButton = v.findViewById(R.id.sn_);

        closeButton.setOnTouchListener(this);
        copyAllButton.setOnTouchListener(this);
        autoScrollButton.setOnTouchListener(this);
        clearButton.setOnTouchListener(this);
        toTopButton.setOnTouchListener(this);
    }


    /**
     * Builds one text block: a header with the total item count and two countByKey tallies, then,
     * for each record, its title, summary, url, label and formatted timestamp followed by a
     * separator. A null or empty list leaves the builder empty.
     */
    private void copyLog(Context context){


        StringBuilder builder=new StringBuilder();
        final List<Record> items =  adapter.getItems();

        if (items != null && !items.isEmpty()) {
            builder.append(StringDecoder.decryptString(new byte[]{}, 7));
            builder.append(items.size());
            builder.append(StringDecoder.decryptString(new byte[]{}, 84));
            builder.append(Base64Decryptor.decodeString(new byte[]{}, 208));
            builder.append(Base64Decryptor.decodeString(new byte[]{}, 138));
            builder.append(adapter.countByKey(Base64Decryptor.decodeString(new byte[]{}, 142)));
            builder.append(StringDecoder.decryptString(new byte[]{}, 75));
            builder.append(Base64Decryptor.decodeString(new byte[]{}, 125));
            builder.append(StringDecoder.decryptString(new byte[]{}, 166));
            builder.append(adapter.countByKey(Base64Decryptor.decodeString(new byte[]{}, 249)));
            builder.append(StringDecoder.decryptString(new byte[]{}, 100));
            builder.append(Base64Decryptor.decodeString(new byte[]{}, 252));
            builder.append(Base64Decryptor.decodeString(new byte[]{}, 78));
            builder.append(Base64Decryptor.decodeString(new byte[]{}, 195));


            // Records are appended in the order getItems returns them.
            for(Record item :items)
            {
                builder.append(StringDecoder.decryptString(new byte[]{}, 102) + item.title+
                        StringDecoder.decryptString(new byte[]{}, 200) + Base64Decryptor.decodeString(new byte[]{}, 224) +
                        Base64Decryptor.decodeString(new byte[]{}, 200) + item.summary+
                        StringDecoder.decryptString(new byte[]{}, 60) + StringDecoder.decryptString(new byte[]{}, 48) + StringDecoder.decryptString(new byte[]{}, 160) +item.url +
                        Base64Decryptor.decodeString(new byte[]{}, 172) + Base64Decryptor.decodeString(new byte[]{}, 89) + StringDecoder.decryptString(new byte[]{}, 73)  + item.label +
                        StringDecoder.decryptString(new byte[]{}, 120) + AndroidUtils.formatTimestamp(item.timestamp) + StringDecoder.decryptString(new byte[]{}, 12) );

                builder.append(StringDecoder.decryptString(new byte[]{}, 145));

            }


        }


        // Text is copied only when something was appended, so with zero items neither the
        // clipboard write nor the toast happens.
        if(!TextUtils.isEmpty(builder.toString())){
            AndroidUtils.copyToClipboard(getContext(),builder.toString());
            AndroidUtils.showToast(context, StringDecoder.decryptString(new byte[]{}, 74));
        }

    }

    /**
     * A null view returns before anything is posted, so in that case the visibility change below
     * never happens.
     */
    private void adjustSize(final View view) {
        if (view == null) {
            return;
        }

        // 延迟获取宽度，保证宽度准确
        view.post(new Runnable() {
            @Override
            public void run() {

                // Portrait example on a 1080×2400 screen: width = 1080 / 5.0 * 2.5 = 540, and
                // height = 2400 / 5 * 2 = 960. The height uses integer division first, so 2404
                // also gives 480 * 2 = 960.
                int widthPixels = (int) (DisplayUtils.getScreenWidth(getContext()) / 5.0 * 2.5);
                int heightPixels = DisplayUtils.getScreenHeight(getContext()) / 5 * 2;

                //是否是横屏
                if (AndroidUtils.isLandscape(getContext())) {
                    // Landscape example on 2400×1080: width = 2400 / 4.0 = 600, and height = 1080
                    // / 3 * 2 = 720.
                    widthPixels = (int) (DisplayUtils.getScreenWidth(getContext()) / 4.0);
                    heightPixels = DisplayUtils.getScreenHeight(getContext()) / 3 * 2;
                }

                // Assembles a debug message carrying the computed width and height.
                StringBuilder builder = new StringBuilder();
                StringBuilderHelper.appendParam(new byte[]{}, 78, builder, widthPixels);
                String sizeLog = StringBuilderHelper.appendParamToString(new byte[]{}, 57, builder, heightPixels);
                AppLog2.logDebugTraced(StringDecoder.decryptString(new byte[]{}, 224), sizeLog);

                // The modified params are written back through setLayoutParams, which requests a
                // new layout pass with the new size.
                ViewGroup.LayoutParams params = view.getLayoutParams();
                params.width = widthPixels;
                params.height = heightPixels;
                view.setLayoutParams(params);

                // The panel becomes visible only after its size has been set, so it is never shown
                // at its inflated size.
                LogView.this.setVisibility(View.VISIBLE);
            }
        });

    }


    /**
     * Counters and the empty view refresh only on onChanged notifications from the adapter.
     * Item-range notifications do not reach this observer.
     */
    private void setupRecycler() {
        adapter = new ItemAdapter();

        adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                super.onChanged();

                final int currentCount = adapter.getItemCount();


                // Example: going from 10 to 12 items gives a diff of 2. If the list was at the
                // bottom, the hint is cleared and atBottom is reset, because the new rows now lie
                // past the visible end. Clearing the list gives a negative diff, which changes
                // nothing here.
                final int diff = currentCount - lastItemCount;

                if(diff > 0 && atBottom) {
                    hintView.setText("");
                    atBottom = false;
                }
                lastItemCount = currentCount;

                countView.setText(StringDecoder.decryptString(new byte[]{}, 174) + lastItemCount);

                detailView.setText(StringDecoder.decryptString(new byte[]{}, 89) +  adapter.countByKey(Base64Decryptor.decodeString(new byte[]{}, 173)));
                summaryView.setText(StringDecoder.decryptString(new byte[]{}, 32) +   adapter.countByKey(Base64Decryptor.decodeString(new byte[]{}, 88)));

                // With zero items the empty view replaces the list entirely.
                if(lastItemCount > 0) {

                    emptyView.setVisibility(View.GONE);
                    recyclerView.setVisibility(View.VISIBLE);
                }else{

                    emptyView.setVisibility(View.VISIBLE);
                    recyclerView.setVisibility(View.GONE);
                }

            }
        });



        // The listeners below cast the layout manager to LinearLayoutManager, so they rely on this
        // choice.
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter);

        DividerItemDecoration divider = new DividerItemDecoration(getContext(), RecyclerView.VERTICAL);
        Drawable drawable = getContext().getDrawable(R.drawable.g8p);
        divider.setDrawable(drawable);
        recyclerView.addItemDecoration(divider);

        recyclerView.setOnScrollChangeListener(new View.OnScrollChangeListener() {
            @Override
            public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // the first scroll event only arms the listener
                if (!scrollReady) {
                    scrollReady = true;
                    return;
                }

                // Example: with 20 items and position 19 fully visible, atBottom is true. With an
                // empty adapter both sides are -1, so atBottom is also true.
                int last = ((LinearLayoutManager) recyclerView.getLayoutManager()).findLastCompletelyVisibleItemPosition();
                atBottom = last == adapter.getItemCount() - 1;

                boolean atTop = ((LinearLayoutManager) recyclerView.getLayoutManager()).findFirstCompletelyVisibleItemPosition() == 0;
                // The labels are left as they are only when the first and last items are both
                // fully visible, that is, when the whole list fits on screen.
                if(!atTop || !atBottom){
                    hintView.setText(atBottom ? Base64Decryptor.decodeString(new byte[]{}, 122) : "");
                    statusView.setText(atTop ? StringDecoder.decryptString(new byte[]{}, 56) : "");
                }
            }
        });

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Both dragging and settling count as scrolling; only the idle state clears the
                // flag.
                scrolling = newState != RecyclerView.SCROLL_STATE_IDLE;
            }
        });
    }

    /**
     * inflateViews must come first, because setupRecycler uses recyclerView and the text views
     * that it finds.
     */
    private void init(Context context) {
       inflateViews(context);
        setupRecycler();
    }

    @Override
    public void addItemData(Record item) {
        if (item == null) return;

        adapter.addItem(item);

        if (Looper.getMainLooper().getThread() == Thread.currentThread()) {
            if (followTail && !scrolling && adapter.getItemCount() > 0) {
                recyclerView.scrollToPosition(adapter.getItemCount() - 1);
            }
        } else {
            MainThreadHelper.post2(new Runnable() {
                @Override
                public void run() {
                    if (followTail && !scrolling && adapter.getItemCount() > 0) {
                        recyclerView.scrollToPosition(adapter.getItemCount() - 1);
                    }
                }
            });
        }
    }

    /**
     * These getters hand out the button views to callers through FloatAdControls.
     */
    @Override
    public View getCloseView() {
        return closeButton;
    }

    @Override
    public View getCopyAllView() {
        return copyAllButton;
    }

    @Override
    public View getAutoScrollView() {
        return autoScrollButton;
    }

    @Override
    public View getClearView() {
        return clearButton;
    }

    @Override
    public View getToTopView() {
        return toTopButton;
    }

    @Override
    public RecyclerView getRecycleView() {
        return recyclerView;
    }


    /**
     * Rotation changes the screen size, so the panel is resized using the portrait or landscape
     * ratios.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

        adjustSize(this);
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        FloatingWindowManager.INSTANCE.remove(Base64Decryptor.decodeString(new byte[]{}, 124));
    }

    /**
     * This is the no-argument interface method, not View.onLayout. It only triggers the resize.
     */
    @Override
    public void onLayout() {
        adjustSize(this);
    }

    @Override
    public int getDataSize() {
        return adapter.getItemCount();
    }


    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {

        if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
            int id = view.getId();

            // 关闭
            if (id == R.id.pet) {

                // Closing is reported through FloatAdHelper.sendError. This view does not remove
                // itself here.
                FloatAdHelper.sendError(StringDecoder.decryptString(new byte[]{}, 175));
                return true;
            }

            // 复制全部
            if (id == R.id.ugp) {

                copyLog(getContext());
                return true;
            }


            // 自动滚动
            if (id == R.id.hci) {

                // The button's background and the toast both reflect the new state.
                followTail = !followTail;

                if(followTail){
                    autoScrollButton.setBackgroundResource(R.drawable.jpy);
                    AndroidUtils.showToast(view.getContext(), Base64Decryptor.decodeString(new byte[]{}, 219));

                }else{
                    autoScrollButton.setBackgroundResource(R.drawable.ulf);

                    AndroidUtils.showToast(view.getContext(), Base64Decryptor.decodeString(new byte[]{}, 224));
                }



                return true;
            }

            // 清空
            if (id == R.id.w0q) {

                // After clearing, the observer resets the count and shows the empty view if the
                // adapter reports onChanged.
                adapter.clearItems();
             AndroidUtils.showToast(view.getContext(), StringDecoder.decryptString(new byte[]{}, 69));

                return true;
            }

            // 到顶部
            if (id == R.id.sn_) {

                // Tail-following is switched off first, so the next addItemData does not pull the
                // list back to the end. Presses alternate: the first goes to 0, the second to the
                // last item, and the third to 0 again.
                followTail = false;
                autoScrollButton.setBackgroundResource(R.drawable.ulf);
                if(autoScrollEnabled){
                    toTopButton.setText(Base64Decryptor.decodeString(new byte[]{}, 133) );
                    recyclerView.scrollToPosition(0);
                    AndroidUtils.showToast(view.getContext(), StringDecoder.decryptString(new byte[]{}, 107));

                }else{
                    toTopButton.setText(StringDecoder.decryptString(new byte[]{}, 214) );
                    recyclerView.scrollToPosition(adapter.getItemCount() - 1);
                    AndroidUtils.showToast(view.getContext(), StringDecoder.decryptString(new byte[]{}, 13));

                }
                autoScrollEnabled = !autoScrollEnabled;
                return true;
            }
        }

        // Move, up and other actions are not consumed.
        return false;
    }
}

// Stand-in for IndefinitePagerIndicator (com.ryanjeffreybrooks:indefinitepagerindicator; not
// served here): a dot indicator for pagers of any length. Up to five pages it draws one dot per
// page; past that the row scrolls with the pager, keeps the current page in the middle and shrinks
// the dots towards the edges. Written from what the tracking map, race replay and event home
// screens use: attaching to a ViewPager2, the selected dot colour, and the page-selected and
// page-scrolled calls the app forwards under the short names c and a.
package com.rbrooks.indefinitepagerindicator;

import android.animation.ArgbEvaluator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

/** Dot indicator that follows a {@link ViewPager2}. */
public class IndefinitePagerIndicator extends View {

    /** Pages shown as full dots; with more pages the row scrolls. */
    private static final int FULL_DOTS = 5;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final ArgbEvaluator argb = new ArgbEvaluator();
    private final float radius;
    private final float spacing;

    private int selectedDotColor = 0xFF000000;
    private int dotColor = 0xFF9E9E9E;
    /** Current page, fractional while the pager scrolls between two pages. */
    private float position;

    private ViewPager2 pager;
    private RecyclerView.Adapter<?> observedAdapter;

    private final ViewPager2.OnPageChangeCallback pageCallback = new ViewPager2.OnPageChangeCallback() {
        @Override
        public void onPageScrolled(int page, float offset, int offsetPixels) {
            IndefinitePagerIndicator.this.a(offset, page);
        }

        @Override
        public void onPageSelected(int page) {
            IndefinitePagerIndicator.this.c(page);
        }
    };

    private final RecyclerView.AdapterDataObserver adapterObserver = new RecyclerView.AdapterDataObserver() {
        @Override
        public void onChanged() {
            invalidate();
        }

        @Override
        public void onItemRangeInserted(int positionStart, int itemCount) {
            invalidate();
        }

        @Override
        public void onItemRangeRemoved(int positionStart, int itemCount) {
            invalidate();
        }
    };

    public IndefinitePagerIndicator(Context context) {
        this(context, null);
    }

    public IndefinitePagerIndicator(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public IndefinitePagerIndicator(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float density = context.getResources().getDisplayMetrics().density;
        radius = 3f * density;
        spacing = 8f * density;
        paint.setStyle(Paint.Style.FILL);
    }

    /**
     * Follows {@code viewPager}: one dot per page of its adapter, the current page highlighted,
     * moving along while the user swipes. Attaching to another pager lets go of the previous one.
     */
    public void attachTo(ViewPager2 viewPager) {
        if (pager != null) {
            pager.unregisterOnPageChangeCallback(pageCallback);
        }
        if (observedAdapter != null) {
            observedAdapter.unregisterAdapterDataObserver(adapterObserver);
            observedAdapter = null;
        }
        pager = viewPager;
        viewPager.registerOnPageChangeCallback(pageCallback);
        // The page count is read from the adapter at each draw; an adapter set later is observed
        // once it is there, see pageCount().
        observeAdapter(viewPager.getAdapter());
        position = viewPager.getCurrentItem();
        invalidate();
    }

    /** The same as {@link #attachTo}, under the name the tracking map calls it by. */
    public void d(ViewPager2 viewPager) {
        attachTo(viewPager);
    }

    /** Page {@code page} is now the selected one. */
    public void c(int page) {
        position = page;
        invalidate();
    }

    /** The pager scrolled: page {@code page} is shown, moved on by {@code offset} (0..1) of a page. */
    public void a(float offset, int page) {
        position = page + offset;
        invalidate();
    }

    public void setSelectedDotColor(int color) {
        selectedDotColor = color;
        invalidate();
    }

    private void observeAdapter(RecyclerView.Adapter<?> adapter) {
        if (adapter == observedAdapter) {
            return;
        }
        if (observedAdapter != null) {
            observedAdapter.unregisterAdapterDataObserver(adapterObserver);
        }
        observedAdapter = adapter;
        if (adapter != null) {
            adapter.registerAdapterDataObserver(adapterObserver);
        }
    }

    private int pageCount() {
        if (pager == null) {
            return 0;
        }
        RecyclerView.Adapter<?> adapter = pager.getAdapter();
        observeAdapter(adapter);
        return adapter == null ? 0 : adapter.getItemCount();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (observedAdapter != null) {
            observedAdapter.unregisterAdapterDataObserver(adapterObserver);
            observedAdapter = null;
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Room for the full dots and one smaller dot on each side.
        float step = 2 * radius + spacing;
        int width = (int) Math.ceil((FULL_DOTS + 1) * step + 2 * radius) + getPaddingLeft() + getPaddingRight();
        int height = (int) Math.ceil(2 * radius) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int count = pageCount();
        if (count == 0) {
            return;
        }
        float step = 2 * radius + spacing;
        float centerX = getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight()) / 2f;
        float centerY = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
        float current = Math.max(0f, Math.min(position, count - 1));
        for (int i = 0; i < count; i++) {
            float x;
            float scale;
            if (count <= FULL_DOTS) {
                // Few pages: a still row of full dots, centred.
                x = centerX + (i - (count - 1) / 2f) * step;
                scale = 1f;
            } else {
                // Many pages: the current page sits in the middle and the row slides past it.
                float distance = i - current;
                x = centerX + distance * step;
                scale = scaleAt(Math.abs(distance));
                if (scale <= 0f) {
                    continue;
                }
            }
            // The highlight moves from one dot to the next as the pager scrolls.
            float selectedWeight = Math.max(0f, 1f - Math.abs(i - current));
            paint.setColor((Integer) argb.evaluate(selectedWeight, dotColor, selectedDotColor));
            canvas.drawCircle(x, centerY, radius * scale, paint);
        }
    }

    /** Dot size, as a part of the full size, at {@code distance} pages from the current one. */
    private static float scaleAt(float distance) {
        float half = (FULL_DOTS - 1) / 2f;
        if (distance <= half) {
            return 1f;
        }
        if (distance <= half + 1f) {
            return 1f - 0.5f * (distance - half);
        }
        return Math.max(0f, 0.5f * (half + 2f - distance));
    }
}

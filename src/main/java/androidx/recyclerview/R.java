package androidx.recyclerview;

/**
 * Resource identifiers for RecyclerView.
 */
public final class R {
    private R() {}

    /**
     * Attributes used by RecyclerView and its LayoutManagers.
     */
    public static final class attr {
        /**
         * The default defStyle for a RecyclerView.
         */
        public static final int recyclerViewStyle = 2130969534;

        /**
         * The class name of the LayoutManager to be used with the RecyclerView.
         */
        public static final int layoutManager = 2130969226;

        /**
         * When {@code true}, RecyclerView will enable fast scrolling and scrollbars.
         */
        public static final int fastScrollEnabled = 2130969062;

        /**
         * Drawable for the vertical scroll bar.
         */
        public static final int fastScrollVerticalThumbDrawable = 2130969065;

        /**
         * Drawable for the vertical scroll bar's track.
         */
        public static final int fastScrollVerticalTrackDrawable = 2130969066;

        /**
         * Drawable for the horizontal scroll bar.
         */
        public static final int fastScrollHorizontalThumbDrawable = 2130969063;

        /**
         * Drawable for the horizontal scroll bar's track.
         */
        public static final int fastScrollHorizontalTrackDrawable = 2130969064;

        /**
         * Attribute for use with GridLayoutManager.
         */
        public static final int spanCount = 2130969600;

        /**
         * Attribute that is used with LinearLayoutManager. True when layout should be reversed.
         */
        public static final int reverseLayout = 2130969540;

        /**
         * Attribute that is used with LinearLayoutManager. When true, the items
         * will be aligned to the end of the RecyclerView.
         */
        public static final int stackFromEnd = 2130969612;

        private attr() {}
    }

    /**
     * Dimension values used by the RecyclerView widget.
     */
    public static final class dimen {
        /**
         * Maximum velocity considered a swipe for ItemTouchHelper.
         */
        public static final int item_touch_helper_swipe_escape_max_velocity = 2131166199;

        /**
         * Minimum velocity considered a swipe for ItemTouchHelper.
         */
        public static final int item_touch_helper_swipe_escape_velocity = 2131166200;

        /**
         * Maximum distance allowed per frame to move an item while dragging.
         */
        public static final int item_touch_helper_max_drag_scroll_per_frame = 2131166198;

        /**
         * Default thickness of the FastScroller track.
         */
        public static final int fastscroll_default_thickness = 2131166188;

        /**
         * Margins around the FastScroller track.
         */
        public static final int fastscroll_margin = 2131166189;

        /**
         * Minimum range of the FastScroller track.
         */
        public static final int fastscroll_minimum_range = 2131166190;

        private dimen() {}
    }

    /**
     * Resource identifiers used by RecyclerView lists and the ItemTouchHelper.
     */
    public static final class id {
        /**
         * Item touch helper highlighted view's previous elevation value.
         */
        public static final int item_touch_helper_previous_elevation = 2131362336;

        private id() {}
    }

    /**
     * Styleable attributes for compatible use of RecyclerView.
     */
    public static final class styleable {
        /**
         * The attributes read by RecyclerView.
         */
        public static final int[] RecyclerView = {
            /* Framework attributes */
            android.R.attr.orientation, android.R.attr.clipToPadding,
            android.R.attr.descendantFocusability,

            /* Fast Scrolling */
            R.attr.fastScrollEnabled, R.attr.fastScrollHorizontalThumbDrawable,
            R.attr.fastScrollHorizontalTrackDrawable, R.attr.fastScrollVerticalThumbDrawable,
            R.attr.fastScrollVerticalTrackDrawable,

            /* RecyclerView Specific Attributes. */
            R.attr.layoutManager, R.attr.reverseLayout, R.attr.spanCount, R.attr.stackFromEnd
        };
        /**
         * The default orientation set on LinearLayoutManager.
         */
        public static final int RecyclerView_android_orientation = 0;
        /**
         * Whether RecyclerView clips its children to its padding.
         */
        public static final int RecyclerView_android_clipToPadding = 1;
        /**
         * Whether scrolling allows focus to move by taking descendant views into account or the
         * RecyclerView itself, regardless of them.
         */
        public static final int RecyclerView_android_descendantFocusability = 2;
        /**
         * Whether fast scrolling is enabled.
         *
         * @see androidx.recyclerview.widget.FastScroller
         */
        public static final int RecyclerView_fastScrollEnabled = 3;
        /**
         * A drawable to use as the vertical scrollbar.
         *
         * @see androidx.recyclerview.widget.FastScroller
         */
        public static final int RecyclerView_fastScrollVerticalThumbDrawable = 6;
        /**
         * A drawable to use as the vertical scrollbar track.
         *
         * @see androidx.recyclerview.widget.FastScroller
         */
        public static final int RecyclerView_fastScrollVerticalTrackDrawable = 7;
        /**
         * A drawable to use as the horizontal scrollbar.
         *
         * @see androidx.recyclerview.widget.FastScroller
         */
        public static final int RecyclerView_fastScrollHorizontalThumbDrawable = 4;
        /**
         * A drawable to use as the horizontal scrollbar track.
         *
         * @see androidx.recyclerview.widget.FastScroller
         */
        public static final int RecyclerView_fastScrollHorizontalTrackDrawable = 5;
        /**
         * Class name of a LayoutManager that will be used with RecyclerView.
         */
        public static final int RecyclerView_layoutManager = 8;
        /**
         * Whether the layout is reversed; used with LinearLayoutManager.
         */
        public static final int RecyclerView_reverseLayout = 9;
        /**
         * Number of spans; used with GridLayoutManager.
         */
        public static final int RecyclerView_spanCount = 10;
        /**
         * Whether the items are stacked from the end; used with LinearLayoutManager.
         */
        public static final int RecyclerView_stackFromEnd = 11;

        private styleable() {}
    }
}

/*
 * A ViewPager that splits the items of one SimpleAdapter into pages, each page a GridView holding
 * up to numRows times numCols cells. setAdapter keeps the SimpleAdapter and installs a
 * PagerAdapter whose page count comes from getNumPage. For each page it builds a GridView whose
 * own adapter maps local cell index i to absolute item first + i. Row and column counts are read
 * each time a page is built, not captured once.
 */
package com.cydazo.shamp.gridpager;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.SimpleAdapter;

import com.cydazo.shamp.R;

public class GridPagerView extends ViewPager {

    protected SimpleAdapter internalAdapter;
    protected int numRows = 4; //default
    protected int numCols = 4; //default
    protected Context internalContext;

    public GridPagerView(Context context) {
        super(context);
        this.internalContext = context;
    }

    public GridPagerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.internalContext = context;
        // getIndex walks only the attributes actually set in XML, so unset ones keep the field
        // defaults of 4.
        TypedArray styleAttr = context.obtainStyledAttributes(attrs, R.styleable.GridPagerView);
        int n = styleAttr.getIndexCount();
        for (int i = 0; i < n; i++) {
            int attr = styleAttr.getIndex(i);

            switch (attr) {
                case R.styleable.GridPagerView_numCols:
                    setNumCols(styleAttr.getInt(attr, 4));
                    break;
                case R.styleable.GridPagerView_numRows:
                    setNumRows(styleAttr.getInt(attr, 4));
                    break;
            }
        }
        // The TypedArray is recycled only after every index has been read.
        styleAttr.recycle();
    }

    public void setAdapter(SimpleAdapter adapter) {
        internalAdapter = adapter;
        super.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return getNumPage();
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                // One grid a page, showing that page's slice of the SimpleAdapter.
                final int first = position * numRows * numCols;
                GridView page = new GridView(internalContext);
                page.setNumColumns(numCols);
                page.setAdapter(new BaseAdapter() {
                    // With 20 items in a 4x4 grid, page 1 starts at 16 and shows min(16, 20 - 16)
                    // = 4 cells.
                    public int getCount() { return Math.min(numRows * numCols, internalAdapter.getCount() - first); }
                    public Object getItem(int i) { return internalAdapter.getItem(first + i); }
                    // Ids are absolute positions in the SimpleAdapter, not positions within the
                    // page.
                    public long getItemId(int i) { return first + i; }
                    public View getView(int i, View convertView, ViewGroup parent) { return internalAdapter.getView(first + i, convertView, parent); }
                });
                container.addView(page);
                return page;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                // The page GridView itself is the key object returned by instantiateItem, so it
                // can be removed directly.
                container.removeView((View) object);
            }

            @Override
            public boolean isViewFromObject(View view, Object o) {
                return view == o;
            }
        });
    }


    public int getNumRows() {
        return numRows;
    }

    /**
     * The setters only store the value and return this for chaining; pages already built keep
     * their old layout.
     */
    public GridPagerView setNumRows(int numRow) {
        numRows = numRow;
        return this;
    }

    public int getNumCols() {
        return numCols;
    }

    public GridPagerView setNumCols(int numCols) {
        this.numCols = numCols;
        return this;
    }

    public int getNumPage() {
        // size of the adapter
        int adapterSize = internalAdapter.getCount();
        // Items are divided by the cells per page and rounded up, so 17 items at 4x4 give
        // ceil(1.0625) = 2 pages and 0 items give 0; setAdapter must have run first.
        double pageNum = Math.ceil((double) adapterSize / numRows / numCols);
        return (int) pageNum;
    }

}

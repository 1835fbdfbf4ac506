/*
 * ViewPager adapter with one page for each layout resource id in the array it is given, in array
 * order. Each page is inflated when the pager asks for it and removed when the pager lets it go.
 */
package app.callbacks;

import androidx.viewpager.widget.PagerAdapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class LayoutPagerAdapter extends PagerAdapter {
    public LayoutInflater inflater;
    public int[] pageLayouts;

    public LayoutPagerAdapter(int[] pageLayouts, Context context) {
        this.pageLayouts = pageLayouts;
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // attachToRoot is false, so the inflated view comes back unattached and the next line adds
        // it to the container.
        View view = inflater.inflate(pageLayouts[position], container, false);
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public int getCount() {
        return pageLayouts.length;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // instantiateItem returns the page view itself as its key, so matching a view to its key
        // is an identity check.
        return view == object;
    }
}

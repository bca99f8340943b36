/*
 * Hosts four fragment pages in a ViewPager and keeps the bottom navigation bar in step with them
 * in both directions. initView looks up the two views that initAttr and initAction then use, so
 * initView must run before either of them.
 */
package com.rennerel.funs.ui;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.rennerel.funs.R;

/**
 * 主页面：底部导航切换首页、分类、收藏、我的
 */
public class MainActivity extends BaseActivity {

    private ViewPager viewPager;
    private BottomNavigationView bottomNav;
    /**
     * The page at index i belongs to the menu item navIds[i].
     */
    private Fragment[] fragments = {new HomeFragment(), new CategoryFragment(), new FavoriteFragment(), new ProfileFragment()};
    /**
     * Both arrays must keep the same length, or onPageSelected reads past the end of this one.
     */
    private int[] navIds = {R.id.nav_home, R.id.nav_category, R.id.nav_favorite, R.id.nav_profile};

    @Override
    public int setLayout() {
        return R.layout.activity_main;
    }

    @Override
    public void initVar() {

    }

    @Override
    public void initView() {
        viewPager = findViewById(R.id.viewPager);
        bottomNav = findViewById(R.id.bottomNav);
    }

    @Override
    public void initAttr() {
        // getItem returns the fragments created with the activity rather than new ones, and the
        // count is the array length, four.
        viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @NonNull
            @Override
            public Fragment getItem(int position) {
                return fragments[position];
            }

            @Override
            public int getCount() {
                return fragments.length;
            }
        });
    }

    @Override
    public void initAction() {
        // Checks every id; returning true lets the bar mark the tapped item even when no page
        // matches it.
        bottomNav.setOnNavigationItemSelectedListener(item -> {
            for (int i = 0; i < navIds.length; i++) {
                if (navIds[i] == item.getItemId()) {
                    // Passing false switches pages without the smooth scroll animation.
                    viewPager.setCurrentItem(i, false);
                }
            }
            return true;
        });
        // 滑动切换页面时同步底部导航
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // This re-enters the item listener, which asks for the page already showing.
                // ViewPager selects no new page then, so the two listeners don't call each other
                // endlessly.
                bottomNav.setSelectedItemId(navIds[position]);
            }
        });
    }
}

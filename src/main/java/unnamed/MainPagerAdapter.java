/*
 * Pager adapter for the home screen, holding one fragment per tab and logging a statistics event
 * when a tab is selected. The simple style leaves out the game tab, so it has four pages instead
 * of five and later positions shift down by one. Event logging needs setTabsIndicator to have been
 * called first.
 */
package unnamed;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;

import com.garrilix.yundong.Utils.AppApplication;
import com.garrilix.yundong.home.view.tab.AlphaTabsIndicator;

import java.util.ArrayList;
import java.util.List;

/**
 * 主页的内容适配器
 */
public class MainPagerAdapter extends FragmentStatePagerAdapter implements ViewPager.OnPageChangeListener {
    public List<Fragment> fragments = new ArrayList<>();
    public AlphaTabsIndicator tabsIndicator;
    public String[] titles = new String[]{"流量赚", "高额赚", "任务赚", "游戏赚", "我的"};
    public boolean isSimple;

    public MainPagerAdapter(FragmentManager fm, boolean isSimpleStyle) {
        super(fm);
        isSimple = isSimpleStyle;
        // Titles are picked by index, so the list order here is the page order the pager shows.
        fragments.add(BatteryChangeFragment.newInstance(titles[0]));
        fragments.add(HomeMainFragment.newInstance(titles[1], true));
        fragments.add(HomeMainFragment.newInstance((titles[2]),false));
        // In simple style, titles[3] has no page and the "我的" fragment moves to position 3.
        if (!isSimple){
            fragments.add(HomeCMGameFragment.newInstance(titles[3]));
        }
        fragments.add(HomeMeFragment.newInstance(titles[4]));
    }

    public void setTabsIndicator(AlphaTabsIndicator tabsIndicator) {
        this.tabsIndicator = tabsIndicator;
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        if (tabsIndicator == null) {
            // No events are logged until a tabs indicator has been set.
            return;
        }
        // Position 0 logs nothing, and positions 1 and 2 log the same event name.
        if (0 == position){
        }else if (2 == position){
            StatisticsManager.getInstance().onEvent(AppApplication.getAppContext(), "count_into_zqteb");
        }else if (1 == position){
            StatisticsManager.getInstance().onEvent(AppApplication.getAppContext(), "count_into_zqteb");
        }else if (3 == position){
            // In simple style, position 3 is the "我的" page, so it logs the same event as position
            // 4 does in the full layout.
            if (isSimple){
                StatisticsManager.getInstance().onEvent(AppApplication.getAppContext(), "count_into_my");
            }else {
                StatisticsManager.getInstance().onEvent(AppApplication.getAppContext(), "count_into_teb_youxi");
            }
        }else if (4 == position) {
            StatisticsManager.getInstance().onEvent(AppApplication.getAppContext(), "count_into_my");
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}

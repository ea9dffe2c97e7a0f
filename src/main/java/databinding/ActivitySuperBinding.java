/*
 * Keeps the five views of activity_super in final fields, each set once by the constructor in the
 * order they are passed.
 */
package databinding;

import android.widget.FrameLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.material.navigation.NavigationView;

/**
 * The views of activity_super.
 */
public final class ActivitySuperBinding {
    public final CoordinatorLayout root;
    public final Toolbar toolbar;
    /**
     * The root is a CoordinatorLayout; the drawer, the navigation view and the fragment container
     * are held beside it as fields, not found from it, so callers reach each without a lookup.
     */
    public final DrawerLayout drawerLayout;
    public final NavigationView navigationView;
    public final FrameLayout fragmentContainer;

    public ActivitySuperBinding(CoordinatorLayout root, Toolbar toolbar, DrawerLayout drawerLayout,
                                NavigationView navigationView, FrameLayout fragmentContainer) {
        this.root = root;
        this.toolbar = toolbar;
        this.drawerLayout = drawerLayout;
        this.navigationView = navigationView;
        this.fragmentContainer = fragmentContainer;
    }
}

// Stand-in for the material library's NavigationView: a drawer view showing its menu's visible items as rows.
package com.google.android.material.navigation;

import android.content.Context;
import android.graphics.Outline;
import android.util.AttributeSet;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewOutlineProvider;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.internal.view.menu.MenuBuilder;
import com.android.internal.view.menu.MenuItemImpl;

import k3.MaterialBackOrchestrator;

public class NavigationView extends FrameLayout {
    public interface OnNavigationItemSelectedListener {
        boolean onNavigationItemSelected(MenuItem item);
    }

    public final MaterialBackOrchestrator V = new MaterialBackOrchestrator(() -> setVisibility(GONE), this);
    public boolean R;
    public int Q_3;
    private final LinearLayout rows;
    private final MenuBuilder menu;
    private OnNavigationItemSelectedListener listener;

    public NavigationView(Context context) {
        this(context, null);
    }

    public NavigationView(Context context, AttributeSet attrs) {
        super(context, attrs);
        rows = new LinearLayout(context);
        rows.setOrientation(LinearLayout.VERTICAL);
        addView(rows);
        menu = new MenuBuilder(context) {
            @Override
            public void onItemsChanged(boolean structureChanged) {
                super.onItemsChanged(structureChanged);
                showRows();
            }
        };
        menu.setCallback(new MenuBuilder.Callback() {
            @Override
            public boolean onMenuItemSelected(MenuBuilder m, MenuItem item) {
                return listener != null && listener.onNavigationItemSelected(item);
            }

            @Override
            public void onMenuModeChange(MenuBuilder m) {
            }
        });
        for (int i = 0; attrs != null && i < attrs.getAttributeCount(); i++) {
            if ("menu".equals(attrs.getAttributeName(i))) {
                new MenuInflater(context).inflate(attrs.getAttributeResourceValue(i, 0), menu);
            }
        }
    }

    public Menu getMenu() {
        return menu;
    }

    public void setNavigationItemSelectedListener(OnNavigationItemSelectedListener listener) {
        this.listener = listener;
    }

    public void g(int width, int height) {
        int radius = Q_3;
        setClipToOutline(radius > 0);
        setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View view, Outline outline) {
                outline.setRoundRect(0, 0, width, height, radius);
            }
        });
    }

    /**
     * Only the menu's own visible items become rows, showing a title and an icon. The material
     * NavigationView also lists a submenu's items under a subheader and highlights the checked
     * item.
     */
    private void showRows() {
        rows.removeAllViews();
        for (MenuItemImpl item : menu.getVisibleItems()) {
            TextView row = new TextView(getContext());
            row.setText(item.getTitle());
            row.setCompoundDrawablesRelativeWithIntrinsicBounds(item.getIcon(), null, null, null);
            row.setPadding(32, 24, 32, 24);
            // Unlike the material view, this stub does not mark a checkable item as checked when
            // its action returns true.
            row.setOnClickListener(v -> menu.performItemAction(item, 0));
            rows.addView(row);
        }
    }
}

// Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh.layout), which the package registry does
// not serve. Only the members the app calls or overrides are present.
package com.scwang.smartrefresh.layout.api;

/** Marks the header child of a SmartRefreshLayout (shown while refreshing). */
public interface RefreshHeader {
}

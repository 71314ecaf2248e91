// Stand-in for the Rong Cloud IM kit (not served): what a list does when a provider's row is tapped.
package io.rong.imkit.widget.adapter;

public interface IViewProviderListener<T> {
    void onViewClick(int clickType, T data);
}

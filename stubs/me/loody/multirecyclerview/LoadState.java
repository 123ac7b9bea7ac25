// Stands in for me.loody.multirecyclerview.LoadState (paging state of the list footer).
package me.loody.multirecyclerview;

public enum LoadState {
    STATE_NORMAL, STATE_LOADING, STATE_NO_MORE
}

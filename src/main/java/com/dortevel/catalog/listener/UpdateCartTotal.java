package com.dortevel.catalog.listener;

/**
 * Gives the cart's total as it stands now.
 */
public interface UpdateCartTotal {

    int getTotal();
}

/*
 * Declares a single callback that supplies an extra spacing amount as an int.
 */
package com.jalrevio.global.shaogood.view;

/**
 * 提供额外的间距
 */
public interface SpaceExtraProvider {
    int getSpaceExtra();
}

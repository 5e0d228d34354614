/*
 * Contract for pages that BaseFragmentIndicatorAdapter can update, plus a reset hook.
 */
package com.brinevio.common.base;

public interface IBaseState {
	void update();
	void reset();
}

// Stand-in for the absent chart-library core: a list of typed listeners.
package com.talverex.teechart.events;

import java.lang.reflect.Array;
import java.util.EventListener;

/**
 * Listeners kept with the class they were added under, as pairs (class, listener) in one array.
 */
public class EventListenerList {

	private Object[] list = new Object[0];

	/** The pairs: even indexes hold the classes, odd indexes the listeners. */
	public Object[] getListenerList() {
		return list;
	}

	@SuppressWarnings("unchecked")
	public <T extends EventListener> T[] getListeners(Class<T> t) {
		int n = 0;
		for (int i = 0; i < list.length; i += 2) {
			if (list[i] == t) {
				n++;
			}
		}
		T[] result = (T[]) Array.newInstance(t, n);
		for (int i = list.length - 2; i >= 0; i -= 2) {
			if (list[i] == t) {
				result[--n] = (T) list[i + 1];
			}
		}
		return result;
	}

	public int getListenerCount() {
		return list.length / 2;
	}

	public synchronized <T extends EventListener> void add(Class<T> t, T l) {
		if (l == null) {
			return;
		}
		Object[] tmp = new Object[list.length + 2];
		System.arraycopy(list, 0, tmp, 0, list.length);
		tmp[list.length] = t;
		tmp[list.length + 1] = l;
		list = tmp;
	}

	public synchronized <T extends EventListener> void remove(Class<T> t, T l) {
		for (int i = list.length - 2; i >= 0; i -= 2) {
			if (list[i] == t && list[i + 1].equals(l)) {
				Object[] tmp = new Object[list.length - 2];
				System.arraycopy(list, 0, tmp, 0, i);
				System.arraycopy(list, i + 2, tmp, i, list.length - i - 2);
				list = tmp;
				return;
			}
		}
	}
}

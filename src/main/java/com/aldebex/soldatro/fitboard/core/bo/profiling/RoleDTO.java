/*
 * Empty serializable base whose subtype SettingsFactory uses to choose default settings.
 */
package com.aldebex.soldatro.fitboard.core.bo.profiling;

import java.io.Serializable;

@Deprecated
public class RoleDTO implements Serializable {
	private static final long serialVersionUID = 1L;
}

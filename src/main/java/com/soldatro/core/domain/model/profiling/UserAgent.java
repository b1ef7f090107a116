/*
 * Records the operating system detected for an account, together with the rules that derive it
 * from a user-agent string. OperatingSystem.concerning cleans one fragment of that string and
 * tests it first against Platform names, each of which imposes a default system, then against
 * OperatingSystem names. Both name maps are rebuilt on each supported() call.
 */
package com.soldatro.core.domain.model.profiling;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonTypeName;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

@JsonTypeName(value = "UserAgent")
public class UserAgent implements Serializable {

	public static enum OperatingSystem {

		IOS("iOS"),

		Android("Android"),

		Linux("Linux"),

		Windows("Windows"),

		MacOS("Mac OS"),

		Other("Other");

		/**
		 * Example: "Agent/1.0 (Linux; X11)" gives the fragment "1.0(linux;x11)", which contains
		 * "x11", so Platform X11 returns Other even though "linux" is present too. Null or empty
		 * input gives null.
		 */
		@JsonIgnore
		public static OperatingSystem concerning(String userAgent) {
			// Reads only the part after the first "/"; a non-empty value without "/" gives
			// Other.
			if (userAgent != null && !userAgent.equals("")) {
				String[] parts = userAgent.split("/");
				// A value without "/" yields Other, as does a fragment matching no name.
				if (parts.length < 2) {
					return OperatingSystem.Other;
				}
				String agent = parts[1].replaceAll("\\s", "")
						.toLowerCase();
				for (Map.Entry<String, OperatingSystem> entry : supported()
						.entrySet()) {
					// Keys are enum names, so MacOS is sought as "macos"; labels play no part in
					// matching.
					boolean isFound = agent.contains(entry.getKey().replaceAll("\\s", "")
							.toLowerCase());
					// Une plateforme reconnue impose son système par défaut
					for (Map.Entry<String, Platform> subEntry : Platform
							.supported().entrySet()) {
						// The platform scan runs inside the first pass of the outer loop, so any
						// platform match wins over every system match. Only when no platform
						// matches does the first system key found in the HashMap's iteration order
						// decide.
						if (agent.contains(subEntry.getKey().replaceAll("\\s", "")
								.toLowerCase())) {
							return subEntry.getValue().getDefaultOS();
						}
					}
					if (isFound) {
						return entry.getValue();
					}
				}
				// Cas particulier de l'appareil autre
				return OperatingSystem.Other;
			}
			return null;
		}

		@JsonIgnore
		public static Map<String, OperatingSystem> supported() {
			Map<String, OperatingSystem> categories = new HashMap<String, UserAgent.OperatingSystem>();
			categories.put(IOS.name(), IOS);
			categories.put(Android.name(), Android);
			categories.put(Linux.name(), Linux);
			categories.put(Windows.name(), Windows);
			categories.put(MacOS.name(), MacOS);
			categories.put(Other.name(), Other);

			return categories;
		}

		private String label;

		private OperatingSystem(String osLabel) {
			this.label = osLabel;
		}

		@JsonIgnore
		public String label() {
			return this.label;
		}
	}

	public static enum Platform {

		IPad(OperatingSystem.IOS),

		Android(UserAgent.OperatingSystem.Android),

		IPhone(UserAgent.OperatingSystem.IOS),

		X11(UserAgent.OperatingSystem.Other);


		@JsonIgnore
		public static Map<String, Platform> supported() {
			Map<String, Platform> categories = new HashMap<String, Platform>();
			categories.put(IPad.name(), IPad);
			categories.put(Android.name(), Android);
			categories.put(IPhone.name(), IPhone);
			categories.put(X11.name(), X11);

			return categories;
		}

		private OperatingSystem os;

		private Platform(OperatingSystem operatingSystem) {
			this.os = operatingSystem;
		}

		@JsonIgnore
		public OperatingSystem getDefaultOS() {
			return os;
		}
	}

	private static final long serialVersionUID = 1L;

	private OperatingSystem operatingSystem;

	public UserAgent() {
	}

	/**
	 * @return the operatingSystem
	 */
	public OperatingSystem getOperatingSystem() {
		return operatingSystem;
	}

	/**
	 * @param operatingSystem
	 *            the operatingSystem to set
	 */
	public void setOperatingSystem(OperatingSystem operatingSystem) {
		this.operatingSystem = operatingSystem;
	}
}

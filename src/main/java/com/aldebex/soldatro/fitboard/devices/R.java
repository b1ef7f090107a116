package com.aldebex.soldatro.fitboard.devices;

/** Automatically generated file. DO NOT MODIFY */
public final class R {
    public static final class drawable {
        public static final int icon=0x7f0200f3;
    }
    public static final class layout {
        public static final int main=0x7f03002f;
    }
    public static final class string {
        public static final int app_name=0x7f0a00a1;
        public static final int discover=0x7f0a00d0;
        public static final int en_dash=0x7f0a00d4;
        public static final int infos=0x7f0a0137;
        public static final int start=0x7f0a01c6;
        public static final int stop=0x7f0a01c7;
    }
    public static final class id {
        public static final int discoveryButton=0x7f0f0070;
        public static final int infosButton=0x7f0f0072;
        public static final int stopButton=0x7f0f0073;
        public static final int textAddress=0x7f0f0071;
        public static final int deviceName=0x7f0f0074;
        public static final int connected=0x7f0f0075;
        public static final int batteryStatus=0x7f0f0076;
        public static final int heartRateValue=0x7f0f0077;
        public static final int startButton=0x7f0f0063;
    }
}

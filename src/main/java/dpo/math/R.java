package dpo.math;

public final class R {
    public static final class attr {
    }
    public static final class drawable {
        public static final int completed=0x7f020000;
        public static final int eight=0x7f020001;
        public static final int five=0x7f020002;
        public static final int four=0x7f020003;
        public static final int icon=0x7f020004;
        public static final int locked=0x7f020005;
        public static final int nine=0x7f020006;
        public static final int one=0x7f020007;
        public static final int open=0x7f020008;
        public static final int selected=0x7f020009;
        public static final int seven=0x7f02000a;
        public static final int six=0x7f02000b;
        public static final int three=0x7f02000c;
        public static final int tick=0x7f02000d;
        public static final int two=0x7f02000e;
        public static final int zero=0x7f02000f;
    }
    public static final class id {
        public static final int completedTick=0x7f060003;
        public static final int continueButton=0x7f060005;
        public static final int highOption=0x7f060009;
        public static final int levelDesc=0x7f060001;
        public static final int levelIcon=0x7f060000;
        public static final int levelList=0x7f060006;
        public static final int levelTitle=0x7f060002;
        public static final int lowOption=0x7f060008;
        public static final int mainLayout=0x7f060007;
        public static final int relativeLayout1=0x7f060004;
    }
    public static final class layout {
        public static final int levelitem=0x7f030000;
        public static final int levellist=0x7f030001;
        public static final int levels=0x7f030002;
        public static final int main=0x7f030003;
    }
    public static final class menu {
        public static final int level_list_menu=0x7f050000;
    }
    public static final class string {
        public static final int app_name=0x7f040001;
        public static final int hello=0x7f040000;
    }
}

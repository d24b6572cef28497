package app.di5;

import Z5.j_2;

import app.hash.ValueHelpers;

public final class ApplicationComponent implements Va.a_2,
        Ya.c_2, Ya.h_2, ab.a_2, ApplicationInjector {
    /**
     * The module passed to the constructor, kept for providers that need it.
     */
    public final j_2 module;
    public final dagger.internal.c_2 provider0;
    public final dagger.internal.c_2 provider1;
    public final dagger.internal.c_2 provider2;
    public final dagger.internal.c_2 provider3;
    public final dagger.internal.c_2 provider4;
    public final dagger.internal.c_2 provider5;
    public final dagger.internal.c_2 provider6;
    public final dagger.internal.c_2 provider7;
    public final dagger.internal.c_2 provider8;
    public final dagger.internal.c_2 provider9;
    public final dagger.internal.c_2 provider10;
    public final dagger.internal.c_2 provider11;
    public final dagger.internal.c_2 provider12;
    public final dagger.internal.c_2 provider13;
    public final dagger.internal.c_2 provider14;
    public final dagger.internal.c_2 provider15;
    public final dagger.internal.c_2 provider16;
    public final dagger.internal.c_2 provider17;
    public final dagger.internal.c_2 provider18;
    public final dagger.internal.c_2 provider19;
    public final dagger.internal.c_2 provider20;
    public final dagger.internal.c_2 provider21;
    public final dagger.internal.c_2 provider22;
    public final dagger.internal.c_2 provider23;
    public final dagger.internal.c_2 provider24;
    public final dagger.internal.c_2 provider25;
    public final dagger.internal.c_2 provider26;
    public final dagger.internal.c_2 provider27;
    public final dagger.internal.c_2 provider28;
    public final dagger.internal.c_2 provider29;
    public final dagger.internal.c_2 provider30;
    public final dagger.internal.c_2 provider31;
    public final dagger.internal.c_2 provider32;
    public final dagger.internal.c_2 provider33;
    public final dagger.internal.c_2 provider34;
    public final dagger.internal.c_2 provider35;
    public final dagger.internal.c_2 provider36;
    public final dagger.internal.c_2 provider37;
    public final dagger.internal.c_2 provider38;
    public final dagger.internal.c_2 provider39;
    public final dagger.internal.c_2 provider40;
    public final dagger.internal.c_2 provider41;
    public final dagger.internal.c_2 provider42;
    public final dagger.internal.c_2 provider43;
    public final dagger.internal.c_2 provider44;
    public final dagger.internal.c_2 provider45;
    public final dagger.internal.c_2 provider46;
    public final dagger.internal.c_2 provider47;
    public final dagger.internal.c_2 provider48;
    public final dagger.internal.c_2 provider49;
    public final dagger.internal.c_2 provider50;
    public final dagger.internal.c_2 provider51;
    public final dagger.internal.c_2 provider52;
    public final dagger.internal.c_2 provider53;
    public final dagger.internal.c_2 provider54;
    public final dagger.internal.c_2 provider55;
    public final dagger.internal.c_2 provider56;
    public final dagger.internal.c_2 provider57;
    public final dagger.internal.c_2 provider58;
    public final dagger.internal.c_2 provider59;
    public final dagger.internal.c_2 provider60;
    public final dagger.internal.c_2 provider61;
    public final dagger.internal.c_2 provider62;
    public final dagger.internal.c_2 provider63;
    public final dagger.internal.c_2 provider64;
    public final dagger.internal.c_2 provider65;
    public final dagger.internal.c_2 provider66;
    public final dagger.internal.c_2 provider67;
    public final dagger.internal.c_2 provider68;
    public final dagger.internal.c_2 provider69;
    public final dagger.internal.c_2 provider70;
    public final dagger.internal.c_2 provider71;
    public final dagger.internal.c_2 provider72;
    public final dagger.internal.c_2 provider73;
    public final dagger.internal.c_2 provider74;
    public final dagger.internal.c_2 provider75;
    public final dagger.internal.c_2 provider76;
    public final dagger.internal.c_2 provider77;
    public final dagger.internal.c_2 provider78;
    public final ApplicationComponent self;

    /**
     * Creates all 79 providers. Each gets a distinct index from 0 to 78, and that index, not the
     * field number, picks the binding: provider5 gets index 8 and provider10 gets 5. Keep each
     * field paired with its index when reordering lines.
     */
    public ApplicationComponent(final j_2 module) {
        this.self = this;
        this.module = module;
        // Two styles are mixed below: ValueHelpers.singleProvider and a SwitchingProvider wrapped
        // by dagger.internal.a_2.a. Keep each index in the style it already uses.
        this.provider0 = ValueHelpers.singleProvider(this, 0);
        // Index 1 is the first SwitchingProvider-based provider; its neighbors at 0 and 2 use
        // singleProvider.
        this.provider1 = dagger.internal.a_2.a(new SwitchingProvider(this, 1));
        this.provider2 = ValueHelpers.singleProvider(this, 2);
        this.provider3 = ValueHelpers.singleProvider(this, 3);
        this.provider4 = ValueHelpers.singleProvider(this, 4);
        this.provider5 = ValueHelpers.singleProvider(this, 8);
        this.provider6 = ValueHelpers.singleProvider(this, 7);
        this.provider7 = ValueHelpers.singleProvider(this, 6);
        this.provider8 = ValueHelpers.singleProvider(this, 10);
        this.provider9 = ValueHelpers.singleProvider(this, 9);
        this.provider10 = ValueHelpers.singleProvider(this, 5);
        this.provider11 = ValueHelpers.singleProvider(this, 12);
        this.provider12 = ValueHelpers.singleProvider(this, 13);
        this.provider13 = ValueHelpers.singleProvider(this, 14);
        this.provider14 = ValueHelpers.singleProvider(this, 15);
        this.provider15 = ValueHelpers.singleProvider(this, 16);
        this.provider16 = ValueHelpers.singleProvider(this, 11);
        this.provider17 = ValueHelpers.singleProvider(this, 18);
        this.provider18 = ValueHelpers.singleProvider(this, 19);
        this.provider19 = ValueHelpers.singleProvider(this, 20);
        this.provider20 = ValueHelpers.singleProvider(this, 17);
        this.provider21 = ValueHelpers.singleProvider(this, 22);
        this.provider22 = ValueHelpers.singleProvider(this, 23);
        this.provider23 = ValueHelpers.singleProvider(this, 24);
        // From here up to provider48, SwitchingProvider is used throughout, for indices 21 to 49
        // in their shuffled order.
        this.provider24 = dagger.internal.a_2.a(new SwitchingProvider(this, 21));
        this.provider25 = dagger.internal.a_2.a(new SwitchingProvider(this, 25));
        this.provider26 = dagger.internal.a_2.a(new SwitchingProvider(this, 27));
        this.provider27 = dagger.internal.a_2.a(new SwitchingProvider(this, 28));
        this.provider28 = dagger.internal.a_2.a(new SwitchingProvider(this, 26));
        this.provider29 = dagger.internal.a_2.a(new SwitchingProvider(this, 30));
        this.provider30 = dagger.internal.a_2.a(new SwitchingProvider(this, 29));
        this.provider31 = dagger.internal.a_2.a(new SwitchingProvider(this, 32));
        this.provider32 = dagger.internal.a_2.a(new SwitchingProvider(this, 33));
        this.provider33 = dagger.internal.a_2.a(new SwitchingProvider(this, 34));
        this.provider34 = dagger.internal.a_2.a(new SwitchingProvider(this, 35));
        this.provider35 = dagger.internal.a_2.a(new SwitchingProvider(this, 31));
        this.provider36 = dagger.internal.a_2.a(new SwitchingProvider(this, 37));
        this.provider37 = dagger.internal.a_2.a(new SwitchingProvider(this, 36));
        this.provider38 = dagger.internal.a_2.a(new SwitchingProvider(this, 39));
        this.provider39 = dagger.internal.a_2.a(new SwitchingProvider(this, 40));
        this.provider40 = dagger.internal.a_2.a(new SwitchingProvider(this, 41));
        this.provider41 = dagger.internal.a_2.a(new SwitchingProvider(this, 38));
        this.provider42 = dagger.internal.a_2.a(new SwitchingProvider(this, 43));
        this.provider43 = dagger.internal.a_2.a(new SwitchingProvider(this, 44));
        this.provider44 = dagger.internal.a_2.a(new SwitchingProvider(this, 42));
        this.provider45 = dagger.internal.a_2.a(new SwitchingProvider(this, 48));
        this.provider46 = dagger.internal.a_2.a(new SwitchingProvider(this, 47));
        this.provider47 = dagger.internal.a_2.a(new SwitchingProvider(this, 46));
        this.provider48 = dagger.internal.a_2.a(new SwitchingProvider(this, 49));
        // singleProvider is used again from here, starting with index 45, which is out of sequence
        // with the indices around it.
        this.provider49 = ValueHelpers.singleProvider(this, 45);
        this.provider50 = ValueHelpers.singleProvider(this, 51);
        this.provider51 = ValueHelpers.singleProvider(this, 50);
        this.provider52 = ValueHelpers.singleProvider(this, 53);
        this.provider53 = ValueHelpers.singleProvider(this, 52);
        this.provider54 = ValueHelpers.singleProvider(this, 55);
        this.provider55 = ValueHelpers.singleProvider(this, 56);
        this.provider56 = ValueHelpers.singleProvider(this, 58);
        this.provider57 = ValueHelpers.singleProvider(this, 57);
        this.provider58 = ValueHelpers.singleProvider(this, 54);
        this.provider59 = ValueHelpers.singleProvider(this, 60);
        this.provider60 = ValueHelpers.singleProvider(this, 59);
        this.provider61 = ValueHelpers.singleProvider(this, 62);
        this.provider62 = ValueHelpers.singleProvider(this, 61);
        this.provider63 = ValueHelpers.singleProvider(this, 64);
        this.provider64 = ValueHelpers.singleProvider(this, 65);
        this.provider65 = ValueHelpers.singleProvider(this, 63);
        this.provider66 = ValueHelpers.singleProvider(this, 67);
        this.provider67 = ValueHelpers.singleProvider(this, 68);
        this.provider68 = ValueHelpers.singleProvider(this, 69);
        this.provider69 = ValueHelpers.singleProvider(this, 70);
        this.provider70 = ValueHelpers.singleProvider(this, 66);
        this.provider71 = ValueHelpers.singleProvider(this, 72);
        this.provider72 = ValueHelpers.singleProvider(this, 73);
        this.provider73 = ValueHelpers.singleProvider(this, 71);
        // The last five providers, for indices 74 to 78, go back to SwitchingProvider.
        this.provider74 = dagger.internal.a_2.a(new SwitchingProvider(this, 75));
        this.provider75 = dagger.internal.a_2.a(new SwitchingProvider(this, 74));
        this.provider76 = dagger.internal.a_2.a(new SwitchingProvider(this, 77));
        this.provider77 = dagger.internal.a_2.a(new SwitchingProvider(this, 78));
        this.provider78 = dagger.internal.a_2.a(new SwitchingProvider(this, 76));
    }
}

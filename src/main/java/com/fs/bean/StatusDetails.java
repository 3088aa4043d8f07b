/*
 * Holds three Boolean flags (known, muted, flaky), set through the constructor or the setters and
 * printed by toString.
 */
package com.fs.bean;

public class StatusDetails {
    /**
     * The flags are boxed Boolean, so each may be null; the no-argument constructor leaves all
     * three null, and toString then prints "null" for them.
     */
    private Boolean known;
    private Boolean muted;
    private Boolean flaky;

    public StatusDetails(){}

    public StatusDetails(Boolean known, Boolean muted, Boolean flaky) {
        this.known = known;
        this.muted = muted;
        this.flaky = flaky;
    }

    public Boolean getKnown() {
        return known;
    }

    public void setKnown(Boolean known) {
        this.known = known;
    }

    public Boolean getMuted() {
        return muted;
    }

    public void setMuted(Boolean muted) {
        this.muted = muted;
    }

    public Boolean getFlaky() {
        return flaky;
    }

    public void setFlaky(Boolean flaky) {
        this.flaky = flaky;
    }

    @Override
    public String toString() {
        return "StatusDetails [known=" + known + ", muted=" + muted + ", flaky=" + flaky + "]";
    }
}

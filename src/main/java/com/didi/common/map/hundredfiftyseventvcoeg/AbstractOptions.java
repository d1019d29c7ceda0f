package com.didi.common.map.hundredfiftyseventvcoeg;

public abstract class AbstractOptions {
    protected int priority = 0;
    protected boolean enabled = true;
    // 标识位
    protected boolean flag = false;

    /**
     * Sets the priority for this Element.
     *
     * @param priority the priority
     * @return {@link AbstractOptions}
     */
    public AbstractOptions setPriority(int priority) {
        this.priority = priority;
        return this;
    }

    /**
     * Get the priority for this Element.
     *
     * @return the priority
     */
    public int getPriority() {
        return priority;
    }

    public AbstractOptions setEnabled(boolean enabled) {
        this.enabled = enabled;
        return this;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public AbstractOptions setFlag(boolean flag) {
        this.flag = flag;
        return this;
    }

    public boolean isFlag() {
        return flag;
    }
}

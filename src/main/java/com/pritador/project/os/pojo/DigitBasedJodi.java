package com.pritador.project.os.pojo;

/** A row of the digit based jodi list: a jodi and the amount bet on it. */
public class DigitBasedJodi {

    private final String jodi;
    private final String money;

    public DigitBasedJodi(String jodi, String money) {
        this.jodi = jodi;
        this.money = money;
    }

    public String getJodi() {
        return jodi;
    }

    public String getMoney() {
        return money;
    }
}

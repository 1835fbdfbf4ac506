package com.pritador.project.os;

import androidx.appcompat.app.AppCompatActivity;

public class ActivityRedBracket extends AppCompatActivity {
}

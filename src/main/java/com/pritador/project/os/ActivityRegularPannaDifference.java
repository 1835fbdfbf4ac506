package com.pritador.project.os;

import androidx.appcompat.app.AppCompatActivity;

public class ActivityRegularPannaDifference extends AppCompatActivity {
}

package com.pritador.project.os;

import androidx.appcompat.app.AppCompatActivity;

public class TriplePattiGame extends AppCompatActivity {
}

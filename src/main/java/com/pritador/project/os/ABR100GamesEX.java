package com.pritador.project.os;

import androidx.appcompat.app.AppCompatActivity;

public class ABR100GamesEX extends AppCompatActivity {
}

package com.pritador.project.os.rentaza;

import androidx.appcompat.app.AppCompatActivity;

public class RentazaGatewayActivity extends AppCompatActivity {
}
